/*
 * Implements a console that opens an object server session, loads cartridges into the UI
 * framework, and resolves image files and label text for the rest of the client. Construction only
 * sets JVM system properties, logging, the image base path and the locale. connect() must then
 * succeed before any method that reaches m_framework, because FrameworkImpl.init runs only after a
 * logged-on session. Cartridge loading drives the framework through a fixed order of collection
 * loads and cartridge callbacks. Image lookup builds a path from the base path, a base name and an
 * extension, then either probes the file system per locale or asks ImagesHelper for a classpath
 * resource.
 */
package com.hp.ov.ui.client.common.manager;

import com.hp.ifc.rep.AppApplAccount;
import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppCartridgeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.sys.AppOIDFactory;
import com.hp.ifc.sys.AppSystem;
import com.hp.ifc.types.AppLocale;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppUtilities;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.AppWorkflowManager;
import com.hp.ifc.wf.IAppDataConsumer;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ov.ui.AbstractUIExtension;
import com.hp.ov.ui.ConsoleEvent;
import com.hp.ov.ui.IAttributeValueDisplay;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.IConsoleListener;
import com.hp.ov.ui.IConsoleUtilities;
import com.hp.ov.ui.ILog;
import com.hp.ov.ui.IWebConsole;
import com.hp.ov.ui.cartridge.CartridgeInfo;
import com.hp.ov.ui.cartridge.ICartridge;
import com.hp.ov.ui.cartridge.ICartridgeInfo;
import com.hp.ov.ui.cartridge.ICartridges;
import com.hp.ov.ui.client.common.util.LocaleUtils;
import com.hp.ov.ui.component.IItemSetComponent;
import com.hp.ov.ui.field.IEntityRefField;
import com.hp.ov.ui.field.IField;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.field.IFieldProviders;
import com.hp.ov.ui.form.IForm;
import com.hp.ov.ui.form.IForms;
import com.hp.ov.ui.fw.AbstractConsole;
import com.hp.ov.ui.fw.Framework;
import com.hp.ov.ui.fw.FrameworkImpl;
import com.hp.ov.ui.fw.IBaseUIExtensionImpl;
import com.hp.ov.ui.help.IHelp;
import com.hp.ov.ui.item.IItems;
import com.hp.ov.ui.util.CodeEntityValueStrategy;
import com.hp.ov.ui.util.DefaultAttributeValueStrategy;
import com.hp.ov.ui.util.EntityInstanceValueStrategy;
import com.hp.ov.ui.util.Logging;
import com.hp.ov.ui.util.StringUtils;
import com.hp.ov.ui.view.IViewProviders;
import com.hp.ov.ui.view.IViews;

import images.ImagesHelper;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * Serves as both the IConsole and its IConsoleUtilities, so getConsole() and getUtilities() both
 * return this same object.
 */
public class BaseConsole extends AbstractConsole implements IConsoleUtilities
{
	/**
	 * Module tag passed to every Logging.println call in this class.
	 */
	public static final String MODULE = "Console" ;
	
	protected FrameworkImpl m_framework ;
	protected static final String LOG_FILE = "ovconsole.log" ;
	protected static final String TRACE_FILE = "ovconsole.trace" ;

	/**
	 * Static, so cartridges load once per JVM: a later console that connects skips the loading
	 * work entirely.
	 */
	private static boolean m_cartridgesLoaded = false ;

	// Caches whether an image file exists, keyed by file name.
	private static Hashtable	m_imageNameCache = new Hashtable() ;
	private static final String DEFAULT_IMAGE_EXTENSION = ".gif" ;
	/**
	 * Locale directory name used as the last fallback, and tried first for US and plain English
	 * locales.
	 */
	private static final String DEFAULT_LOCALE_NAME = "C" ;
	/**
	 * When this placeholder appears in the image base path, image lookup switches from classpath
	 * resources to locale-specific file system paths.
	 */
	private static final String LOCALE_VARIABLE = "{$locale}" ;

    /**
     * The default console settings file.
     */
    private static final String DEFAULT_USER_SETTINGS_FILE = null ;
	/**
	 * Null until connect() succeeds, and set back to null by a successful disconnect().
	 */
	private AppSession m_session ;
    
    private String m_imageBasePath ;
    private AppLocale m_appLocale ;
    private IHelp     m_help = new BaseHelp();
	
	public BaseConsole()
	{
		// Delegates with the default settings file (null), no image base path, and logging
		// initialized.
		this(DEFAULT_USER_SETTINGS_FILE, null, true) ;
	}

    /**
     * This constructor takes the user settings file to work with.
     */
    public BaseConsole(String userSettingsFile)
    {
        this(userSettingsFile, null, true) ;
    }
    
    public BaseConsole(String userSettingsFile, String imageBasePath, boolean initLogging)
    {
        this(userSettingsFile, imageBasePath, initLogging, (AppLocale) null) ;
    }
    
	public BaseConsole(String userSettingsFile, String imageBasePath, boolean initLogging, AppLocale appLocale)
	{
		super() ;

        // These are JVM-wide system properties, so they affect every component in the process; the
        // settings property is left untouched when no file is given.
        System.setProperty("ov.obs.client", "true") ;

        if(userSettingsFile != null)
            System.setProperty("ov.obs.client.settings", userSettingsFile) ;
		
        // Passing false skips Logging.init, so whatever Logging setup already exists is used.
        if(initLogging)
        	Logging.init(5, LOG_FILE, TRACE_FILE, true) ;

        Logging.println(5, MODULE, "User settings file = " + userSettingsFile) ;

        setImageBasePath(imageBasePath) ;
        
        // A null locale falls back to AppLocale.getDefault(); setLocale must come after this
        // because it logs getJavaLocale(), which dereferences m_appLocale.
        if(appLocale == null) appLocale =  AppLocale.getDefault() ;
        setLocale(appLocale) ;
    }
	
	/**
	 * Private constructor; nothing calls it.
	 */
	private BaseConsole(Object n)
	{
		// never called.
	}
	
	/**
	* @inheritDoc
	*/
	protected void finalize() throws Throwable
	{
        try
        {
		  // Closes any open session when the object is finalized; disconnect() does nothing when
		  // there is no session.
		  disconnect() ;
        }
        finally
        { 
		  super.finalize() ;
        }
	}
	
	/**
	* Disconnect the session with the object server.
	*/
	public void disconnect()
	{
		if (m_session != null)
		{
			// Any exception from logging or disconnecting is swallowed; if it occurs before the
			// assignment below, m_session keeps its value and a later call tries again.
			try
			{
  			   Logging.println(5, MODULE, "Disconnecting session: " + m_session.getAccount().toString()) ;
				m_session.disconnect() ;
				m_session = null ;
  			   Logging.println(5, MODULE, "Session disconnected") ;
			}
			catch(Exception e)
			{
			}
		}
	}

	/**
	 * Listeners are kept in registration order, duplicates included, and the framework receives an
	 * iterator over this Vector when an event fires.
	 */
	private final Vector m_listeners = new Vector();
	
	/**
     * @see com.hp.ov.ui.IConsole#addConsoleListener(IConsoleListener)
     *
	 */
	public void addConsoleListener (IConsoleListener listener)
	{
		m_listeners.add(listener);
	}

	/**
     * @see com.hp.ov.ui.IConsole#removeConsoleListener(IConsoleListener)
     *
	 */
	public void removeConsoleListener(IConsoleListener listener)
	{
		m_listeners.remove(listener);
	}

	/**
	 * Fire a console event.
	 *
	 */
	public void fireConsoleEvent(ConsoleEvent event)
	{
		// Requires a prior successful connect(), since m_framework is only set there.
		m_framework.fireConsoleEvent(event, m_listeners.iterator()) ;
	}

    /**
     * @see com.hp.ov.ui.IConsole#deleteEntities(IItemSetComponent, AppOID[], IAppEntity[])
     *
     */
	public void deleteEntities(IItemSetComponent parentItemSet, AppOID[] entIds, IAppEntity[] entities)
	{
		throw new UnsupportedOperationException("Method deleteEntities() not yet implemented.");
	}

    /**
     * @see com.hp.ov.ui.IConsole#deleteEntities(IAppEntity[])
     *
     */
	public void deleteEntities(IAppEntity[] entities)
	{
		throw new UnsupportedOperationException("Method deleteEntities() not yet implemented.");
	}
    
    private void setImageBasePath(String imageBasePath)
    {
        // Null or empty becomes the empty string, so later concatenation and indexOf calls never
        // see null.
        if((imageBasePath == null) || (imageBasePath.length() == 0))
            m_imageBasePath = "" ;
        else
        {
            // Forces a trailing slash so that file names can be appended directly. For example,
            // "img" becomes "img/".
            if(imageBasePath.charAt(imageBasePath.length()-1) != '/')
                imageBasePath = imageBasePath + "/" ;
            m_imageBasePath = imageBasePath ;
        }
		Logging.println(5, MODULE, "Image base path = " + m_imageBasePath) ;
		
    }
    
    private void setLocale(AppLocale appLocale)
    {
        m_appLocale = appLocale ;
		Logging.println(5, MODULE, "Java Locale = " + getJavaLocale()) ;
    }
    
	public String getImageBasePath()
	{
		return m_imageBasePath ;
	} 
    
	/**
	 * @see com.hp.ov.ui.IConsole#getConsole()
	 */
	public IConsole getConsole()
	{
		return this ;
    }

    public AppLocale getLocale()
    {
        return m_appLocale ;
    }

    /**
     * Dereferences m_appLocale, which the public constructors always set.
     */
    public Locale getJavaLocale()
    {
        return m_appLocale.getJavaLocale() ;
    }

	/**
	 * Get an OID with a new value.
	 */
	public AppOID createID()
	{
        return AppOIDFactory.create() ;
	}
    
    /**
     * Return the URL for an image that has the specified file name.
     * Add the image file extension if necessary.
     */
	public URL getImage(String baseName, String imageName)
	{
		// A path that cannot be found or converted yields null.
		return convertToURL(getImageFilePath(baseName, imageName)) ;
    }

	protected String getImageFilePath(String baseName, String imageName)
	{
		String imageFilePath = null ;
		
		if((baseName == null) || (baseName.length() == 0)) return null ;
		
		String imageExtension = DEFAULT_IMAGE_EXTENSION ;
		// Example: "Server.png" gives base "Server" and extension ".png"; "Node.ico" gives ".gif"
		// because .ico is mapped to the default; "Server" has no dot four characters from the end,
		// so ".gif" is appended.
		if((baseName.length() > 4) && (baseName.charAt(baseName.length()-4) == '.'))
		{
            imageExtension = baseName.substring(baseName.length()-4, baseName.length()) ;
			baseName = baseName.substring(0, baseName.length()-4) ;
			if(imageExtension.equals(".ico")) imageExtension = DEFAULT_IMAGE_EXTENSION ;
		}

		// The path is base path, base name, optional image name and extension; for example, "img/"
		// + "Server" + "Small" + ".gif" gives "img/ServerSmall.gif".
		StringBuffer imageFile = new StringBuffer(128) ;
        imageFile.append(m_imageBasePath) ;
        imageFile.append(baseName) ;
        if(imageName != null)
            imageFile.append(imageName) ;
		imageFile.append(imageExtension) ;
		
		// With the locale placeholder the result is a file system path; otherwise it is a URL
		// string from getResource. convertToURL relies on the same test to tell the two apart.
		if(m_imageBasePath.indexOf(LOCALE_VARIABLE) != -1)
			imageFilePath = getLocalizedImagePath(imageFile.toString()) ;
		else
		{
			imageFilePath = getResource(imageFile.toString()) ;
            if(imageFilePath == null)
            {
                // The fallback drops the base path and base name but keeps the image name and
                // extension, so "Small" with ".gif" looks up "entities/DefaultSmall.gif".
                StringBuffer defaultImage = new StringBuffer("entities/Default") ;
                if(imageName != null)
                    defaultImage.append(imageName) ;
                defaultImage.append(imageExtension) ;
                imageFilePath = getResource(defaultImage.toString()) ;
            }
		}
		
        Logging.println(5, MODULE, "Image File Path: " + imageFilePath) ;

		return imageFilePath ;
	}

	/**
	 * Splits the path at the first placeholder and tries candidate locale directories in a fixed
	 * order, returning the first whose file exists, or null. Example with base "img/{$locale}/"
	 * and locale fr_CA: tries img/fr_CA/..., then img/fr/..., then img/C/....
	 */
	private String getLocalizedImagePath(String imageName)
	{
		Locale locale = getJavaLocale() ;

		String variable = null ;
		
		int variableIndex = imageName.indexOf(LOCALE_VARIABLE) ;
		if(variableIndex == -1) return imageName ;
		
		String pathPrefix = imageName.substring(0, variableIndex) ;

		String pathSuffix = imageName.substring(variableIndex + LOCALE_VARIABLE.length(), imageName.length()) ;
		
		variable = DEFAULT_LOCALE_NAME ;
		// Java US locale specifies ENGLISH still
		if(locale.equals(Locale.US) || locale.equals(Locale.ENGLISH))
		{
			// US or English locales try the default directory first, so a file there wins over
			// en_US or en directories.
			if(fileExists(pathPrefix + variable + pathSuffix))
				return getLocalizedPath(imageName, variable) ;
		}
		
		// A non-empty variant tries the full Locale.toString() form, which includes language,
		// country and variant.
		if((locale.getVariant() != null) && (!locale.getVariant().equals("")))
		{
			variable = locale.toString() ;
			if(fileExists(pathPrefix+ variable + pathSuffix))
				return getLocalizedPath(imageName, variable) ;
		}
			
		if((locale.getCountry() != null) && (!locale.getCountry().equals("")))
		{
			variable = locale.getLanguage() + "_" + locale.getCountry() ;
			if(fileExists(pathPrefix + variable + pathSuffix))
				return getLocalizedPath(imageName, variable) ;
		}
					
		variable = locale.getLanguage() ;
		if(fileExists(pathPrefix + variable + pathSuffix))
			return getLocalizedPath(imageName, variable) ;
				
		variable = DEFAULT_LOCALE_NAME ;
		if(fileExists(pathPrefix + variable + pathSuffix))
			return getLocalizedPath(imageName, variable) ;
		
		// Null when no candidate exists; getImage then passes null on to convertToURL.
		return null ;
	}

	/**
	 * Results, positive or negative, are cached in a static Hashtable shared by all consoles and
	 * never cleared, so a file created after its first check keeps reporting false.
	 */
	private boolean fileExists(String imageName)
	{
		boolean fileExists = false ;
		if(m_imageNameCache.containsKey(imageName))
			return ((Boolean)m_imageNameCache.get(imageName)).booleanValue() ;
			
		fileExists = (new File(imageName)).exists() ;
		if(fileExists) m_imageNameCache.put(imageName, Boolean.TRUE) ;
		else m_imageNameCache.put(imageName, Boolean.FALSE) ;
		return fileExists ;
	}

	private String getLocalizedPath(String pathWithVariable, String locale)
	{
		// For example, "img/{$locale}/a.gif" with "fr" becomes "img/fr/a.gif".
		return StringUtils.replaceString(pathWithVariable, LOCALE_VARIABLE, locale) ;
	}

	/**
	 * Return URL form of the image if it can be found. Else return null.
	 */
	protected URL convertToURL(String filePath)
	{
		URL imageURL = null ;  
 		// A file path that cannot be converted, or a resource string that does not parse as a URL,
 		// is logged at level 1 and null is returned.
 		try
 		{
			// Localized paths are plain file paths, so they become file URLs. Resource paths are
			// already URL strings.
			if((filePath != null) && (m_imageBasePath.indexOf(LOCALE_VARIABLE) != -1))
				imageURL = new File(filePath).toURI().toURL() ;
			else
				imageURL = new URL(filePath) ;
		}
		catch(MalformedURLException e)
		{
        	Logging.println(1, MODULE, "BaseConsole::convertToURL: image = " + filePath + "  exception: " + e) ;
		}
			
		return imageURL ;
    }

	/**
	* Establish the session with the object server.
	*/
    public void connect(String user, String password, String serverName) throws AppException
    {
		// Only the user and server are logged; the password is not.
		Logging.println(3, MODULE, "Object Server login: user = \"" + user + "\" server = \"" + serverName + "\"") ;
		
		AppApplAccount acct = new AppApplAccount();
		acct.setApplAccountName(user);
		acct.setApplPassword(password);
		acct.setApplServer(serverName);

        // The session language is the numeric language ID that LocaleUtils derives from this
        // console's locale, wrapped in an AppOID.
        int msLanguageId = LocaleUtils.getLanguageId(getLocale()) ;
		Logging.println(3, MODULE, "MS Language ID = " + msLanguageId) ;
		
		AppOID localeId = new AppOID(msLanguageId);
		acct.setLanguage(localeId);
		
		Logging.println(3, MODULE, "Connecting to the object server with data described above...") ;
		try
		{
			m_session = AppWorkflowManager.begin(true, acct, 0);
		}
		catch (AppException ae)
		{
			Logging.println(1, MODULE, "Object Server login failed: " + ae.toString() + " ID = " + ae.getId()) ;
			ae.rethrow() ;
		}
		
    	// Without a logged-on session, m_framework stays null, so framework-backed getters such as
    	// getCartridges() cannot be used.
    	if (m_session!= null && m_session.isLoggedOn())
    	{
			Logging.println(3, MODULE, "Object Server login succeeded: user \"" + user + "\" connected to server \"" + acct.getLastConnectedToServer() + "\"") ;
    		// Framework initialization must come before loadCartridges, which calls m_framework
    		// and getCartridges().
    		m_framework =  FrameworkImpl.init(this) ;  // needed pretty early
    		loadCartridges() ;
    	}
    	else
    	{
			Logging.println(1, MODULE, "Object Server login failed. Reason unknown. No exception was thrown by AppWorkflowManager.begin()") ;
    	}
    }
  
	protected void loadCartridges()		 
	{
        // The static flag is set before any step runs, so a failure partway through is not
        // retried.
        if (m_cartridgesLoaded) return; //only allow this to happen once
        m_cartridgesLoaded = true;

         //tell fw to load non-provided collections
        m_framework.loadNonProvidedCollections(getJavaLocale());

        //get the current cartridge definitions from the app and convert legacy ones to the new API
        addLegacyCartridges(getCartridges());

        //now loop through all cartridges and create their implementations
        Enumeration en = getCartridges().elements();
        // Cartridges whose implementation fails to be created, or comes back null, are left out of
        // every later pass.
        Vector v = new Vector();
    
		while (en.hasMoreElements())
		{
			ICartridgeInfo c = (ICartridgeInfo)en.nextElement();
        
			try
            {
				// The implementation is chosen by this console's runtime class, so a subclass may
				// receive a different implementation.
				ICartridge cartridge = (ICartridge)c.createImplementationInstance(getConsole().getClass()) ;

				if (cartridge != null)
					v.add(cartridge);
			}
			catch (Exception e)
            {
				Logging.println(1, MODULE, "Unable to get cartridge implementation: " + e) ;
                e.printStackTrace();
			}
        }

		//call initProviders() on all cartridges
		en = v.elements();
        
		// Separate passes ensure every cartridge registers its providers before provided
		// collections load, and that those collections exist before any cartridge's init() runs.
		while (en.hasMoreElements())
			((ICartridge)en.nextElement()).initProviders(Framework.getFramework());
	

        //tell fw to load provided collections
		m_framework.loadProvidedCollections(getJavaLocale());

		//call init() on all cartridges
		en = v.elements();
        
		while (en.hasMoreElements())
			((ICartridge)en.nextElement()).init(m_framework);
	}

    /**
     * Wraps each object-model cartridge that has a cartridge class in a CartridgeInfo built from
     * its ID and name, registering that class as the IWebConsole implementation. Cartridges with
     * no class are skipped, and exceptions are logged per cartridge so one bad entry does not stop
     * the rest.
     */
    private void addLegacyCartridges(ICartridges target)
    {
        AppCartridgeInfo[] list = AppObjectModel.getAllCartridges();

		for (int i=0; i<list.length; i++)
        {
			AppCartridgeInfo cartridge = list[i];

			String name = cartridge.toString();

			Class cls = null;

			try
			{
				cls = cartridge.getCartridgeClass();

				if (cls != null)
				{
					//create IIC-style cartridge
					CartridgeInfo ci = new CartridgeInfo(cartridge.getID(), name );

					ci.addImplementationClass(IWebConsole.class, cls.getName());

					target.add(ci);
				}
			}
			catch (Exception e)
			{
				Logging.println(1, MODULE, "Error loading cartridge: " + cartridge.toString()) ;
			}
		}
    }

    public AppSession getSession()
    {
        return m_session;
    }

    public String getUserFolder()
    {
    	return AppSystem.getUserFolder();
    }
    
    /**
     * @see com.hp.ov.ui.IConsole#getCartridges()
     */
    public ICartridges getCartridges()
    {
    	// Like the other framework getters below, this needs connect() to have succeeded first.
    	return m_framework.getCartridges();
    }

    public IViews getViews()
    {
    	return m_framework.getViews();
    }

    public IViewProviders getViewProviders()
    {
    	return m_framework.getViewProviders();
    }

    public IForms getForms()
    {
        return m_framework.getForms();
    }

    public IFieldProviders getFieldProviders()
    {
        return m_framework.getFieldProviders();
    }
    
    public IItems getItems()
    {
    	return m_framework.getItems();
    }

    /**
     * Show an error dialog/panel on the screen for console errors or informational messages.
     * Does nothing in this implementation.
     * 
	 * @param title a title string for the dialog/panel. null means use some default title.
     * @param msg the message string to be shown on a panel
     * @param msgType informational, warning or error
     * @param e optional exception with stack trace for advanced logging
     * 
     */
    public void showMessage(String title, String msg, int msgType, Exception e)
	{
	}

    /**
     * 
     * @see com.hp.ov.ui.IConsole#getUtilities()
     */
    public IConsoleUtilities getUtilities()
    {
        return this;
    }

    /**
     * 
     * @see com.hp.ov.ui.IConsoleUtilities#getHelp()
     */
    public IHelp getHelp()
    {
        return m_help;
    }

    /**
     * 
     * @see com.hp.ov.ui.IConsole#getLog()
     */
    public ILog getLog()
    {
        return m_framework.getLog();
    }

    /**
     * Gets the display name caption from the labels table.
     * 
     * @param id the label ID.
     * @param keepAmpersand <TT><B>true</B></TT> if any ampersand needs to be kept in the return caption.
     * 
     * @return caption text.
     */
    public String getCaptionText(AppOID id, boolean keepAmpersand)
    {
        // With keepAmpersand false, the ampersand is stripped before every word is capitalized;
        // with true, only the capitalization is applied.
        String caption = getLabelText(id);
        if (caption == null)
        {
            return null;
        }
        
        if(keepAmpersand)
            return AppUtilities.capitalizeAllWords(caption);

        return AppUtilities.capitalizeAllWords(AppUtilities.toCaptionWithoutAmpersand(caption));
    }
	
    /**
     * Gets the text value of a label.
     * 
     * @param id the label ID.
     * 
     * @return the label text.
     */
	public String getLabelText(AppOID id)
	{
        // Without a session there is no dictionary, so null is returned.
        if (getSession() != null)
            return getSession().getDictionary().getLabelText(id);
        else
            return null;
	}

    /**
     * Gets the text value of a label after inserting parameters into it.
     * 
     * @param labelId ID of the label.
     * @param labelParams parameters to insert into the label.
     * 
     * @return the label text.
     */
    public String getLabelText(long labelId, String[] labelParams)
    {
        if (getSession() != null)
            return getSession().getDictionary().getLabelText(labelId, labelParams);
        else
            return null;
    }
    
    /**
     * @see com.hp.ov.ui.fw.IBaseUIExtension#getNewBaseComponentImpl(info)
     */
	public IBaseUIExtensionImpl getNewBaseComponentImpl(AbstractUIExtension info)
	{
		// Returning null means this console supplies no base component implementation.
		return null ;
	} 
	
    public String getResource(String resourcePath)
    {
		// Lookup goes through ImagesHelper's classpath resources; a miss is logged at level 1 and
		// returns null.
		URL url = ImagesHelper.getResource(resourcePath);
		if (url != null)
			return url.toString();
        
        Logging.println(1, MODULE, "Resource Not found " + resourcePath) ;
		return null;
    }

    public IAttributeValueDisplay getAttributeValueDisplay(IFieldInfo fieldInfo, AppEntityInfo entityInfo)
    {
        // Two fixed system type codes select the entity-instance and code-entity strategies; any
        // other type uses the default strategy. Each strategy receives Framework.getConsole()
        // rather than this object.
        if(fieldInfo.getAttributeInfo().getSystemType() == 157308L)
            return new EntityInstanceValueStrategy(fieldInfo, entityInfo, Framework.getConsole()) ;
        else if(fieldInfo.getAttributeInfo().getSystemType() == 372965377L)
            return new CodeEntityValueStrategy(fieldInfo, Framework.getConsole()) ;
        else /* default */
            return new DefaultAttributeValueStrategy(fieldInfo, Framework.getConsole()) ;
    }

	public IField createDataField(IFieldInfo fieldInfo, IForm form)
	{
		IField field = null ;

		// Without attribute info no field is created, and null is returned.
		AppAttributeInfo attInfo = fieldInfo.getAttributeInfo() ;

		if (attInfo != null)
		{
			AppEntityInfo relatedEntityInfo = attInfo.getEntityInfo() ;
				
			// Create instance of IField from the field info
			field = (IField)fieldInfo.createImplementationInstance(getConsole().getClass());
			if (field == null)
				return null ;
				
			//initialize the new field object
			if (field instanceof IField)
			{
				field.setFieldInfo(fieldInfo) ;
				// With a form, the form takes over binding the field; only without one does this
				// method set the data type, label, required flag and entity info directly.
				if (form != null && (form instanceof IForm))
					form.addBinding(fieldInfo, field) ;
				else
				{
					field.setDataType(attInfo);
					field.setLabelText(attInfo.toString());
					// The required flag is only set when the attribute has entity info; otherwise
					// the field keeps its default.
					if (relatedEntityInfo != null)
						field.setRequired(relatedEntityInfo.isRequired(attInfo));
                   if ((field instanceof IAppDataConsumer))
             		   ((IAppDataConsumer) field).setEntityInfo(attInfo.getEntityToInfo());
						
					// Entity reference fields get a newly opened entity from the session's entity
					// home for relatedEntityInfo, selecting only this attribute, so a connected
					// session is needed here.
					if (field instanceof IEntityRefField)
					{
						((IAppDataConsumer) field).setEntityInfo(attInfo.getEntityToInfo());

                        // Open a new data entity for the related entity
                        IAppEntity eDataEntity = Framework.getConsole().getSession().getEntityHome(relatedEntityInfo.getID()).openNew(new AppAttributeSelection(attInfo.getID()));
						((IEntityRefField)field).setDataEntity(eDataEntity) ;
					}
				}
			}
		}
		// Null when there is no attribute info or no implementation instance.
		return field ;
	}
}
