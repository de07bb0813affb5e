/*
 * Static Swing helpers for fields. One styles a label to show whether its field is editable and
 * required. The other maps a legacy icon path to an image URL looked up through the console
 * utilities.
 */
package com.hp.ov.ui.client.common.field;

import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.field.IField;

import java.awt.Color;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;


public class FieldUtil
{

    public static void
    DecorateLabel(JComponent _comp, boolean _editable, boolean _required,
                                      boolean _readOnly, IConsole _console)
    {
        if (_comp!=null)
        {
            // Colours come from the current look and feel. A null _comp skips all styling, and
            // components other than JLabel only get the colour.
            _comp.setForeground(_editable ? (Color)UIManager.get("Label.foreground") 
                                          : (Color)UIManager.get("Label.disabledForeground") );
            if (_comp instanceof JLabel)
            {
                JLabel pLabel = (JLabel)_comp;
                // The required icon appears only when the field is required, editable and not
                // read-only; in every other case any existing icon is removed. _console is
                // dereferenced only on this branch.
                if (_required && _editable && !_readOnly)
                {
                    URL url = _console.getUtilities().getImage("required", ".16");
                    if (url == null)
                        System.out.println("Icon common/required.* not found");
                    else
                    {
                        pLabel.setHorizontalTextPosition(SwingConstants.LEFT);
                        pLabel.setIcon(new ImageIcon(url, "Required"));
                    }
                }
                else
                {
                    pLabel.setIcon(null);
                }
            }
        }
    }


    public static URL
    TranslateIconName(IField _field, String _legacyPath, String _fileext,
                                                         IConsole _console)
    {
        int slashIdx, suffixIdx;
        // Takes the base name between the last separator and a trailing .ico, checking backslash
        // first and forward slash only when there is no backslash. For example, a\b\c.ico gives c,
        // and a/b gives b because it has no .ico. An .ico that sits before the separator is
        // ignored.
        slashIdx = _legacyPath.lastIndexOf('\\');
        if (slashIdx < 0)
            slashIdx = _legacyPath.lastIndexOf('/');
        suffixIdx = _legacyPath.lastIndexOf(".ico");
        if (suffixIdx < 0 || suffixIdx <= slashIdx)
            suffixIdx = _legacyPath.length();
        // The small-icon extension "_sm" selects the .16 resolution; any other extension gets .32.
        String sysres = ".32";
        if (_fileext.equals("_sm"))
            sysres = ".16";
        URL  url = _console.getUtilities().getImage(_legacyPath.substring(slashIdx+1, suffixIdx), sysres);
	// When no image is found, a file URL built from fixed host and file strings is returned
	// instead of null. The file protocol is always known to URL, so the exception is not expected.
	if (url == null)
	    try {
		url = new URL("file", "bogusHost", "bogusFile");
            }
            catch (MalformedURLException  e)
            {
	    }
	return (url);
    }
}
