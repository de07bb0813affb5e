package com.hp.ov.ui.client.common.manager;

import com.hp.ov.ui.ILog;
import com.hp.ov.ui.util.Logging;

/**
 * Log is a utility for recording information into log files.
 */
public class BaseLog implements ILog
{
	public BaseLog()
	{
		super() ;
	}
	
	/**
	 * Forwards directly to the shared Logging facility, so the level and module filtering is
	 * whatever Logging applies.
	 */
	public void log(int level, String module, String message)
	{
		Logging.println(level, module, message) ;
	}
}
