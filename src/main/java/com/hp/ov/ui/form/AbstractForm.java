package com.hp.ov.ui.form;

import com.hp.ov.ui.AbstractUIExtension;

/**
 * Base of the forms a console application provides.
 */
public abstract class AbstractForm extends AbstractUIExtension implements IForm
{
}
