package com.hp.ov.ui.field;

/**
 * An event of a field; type 0 is a value the user edited.
 */
public class FieldEvent
{
    private final IField m_field;
    private final int m_type;
    private final Object m_value;

    /**
     * value is the one in the edit; the field's own value may have changed since.
     */
    public FieldEvent(IField field, int type, Object value)
    {
        m_field = field;
        m_type = type;
        m_value = value;
    }

    public IField getField()
    {
        return m_field;
    }

    public int getType()
    {
        return m_type;
    }

    public Object getValue()
    {
        return m_value;
    }
}
