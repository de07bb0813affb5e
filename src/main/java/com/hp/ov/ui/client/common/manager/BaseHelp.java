package com.hp.ov.ui.client.common.manager;

import com.hp.ov.ui.help.IHelp;

/**
 * Help implementation whose registration does nothing, so component help requests are accepted and
 * ignored.
 */
public class BaseHelp implements IHelp
{
	public BaseHelp()
	{
		super() ;
	}
	
	/**
	* Register the context-sensitive help information for a given 
	* component (ItemSet) class.
	*/
	public void registerComponentHelp(int componentClass)
	{
	}
}
