/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ov.obs.rep;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppCartridgeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.rep.AppTimeZoneInfo;
import com.hp.ifc.rep.actions.IAppActionInfo;
import com.hp.ifc.rep.forms.AppFormInfo;
import com.hp.ifc.rep.forms.AppPageInfo;
import com.hp.ifc.rep.rules.actions.AppRuleActionRefInfo;
import com.hp.ifc.rep.rules.actions.AppRuleCmdExecInfo;
import com.hp.ifc.rep.rules.actions.AppRuleDataUpdatesInfo;
import com.hp.ifc.rep.rules.actions.AppRuleLimitedRangesInfo;
import com.hp.ifc.rep.rules.actions.AppRuleUpdateDataInfo;
import com.hp.ifc.rep.rules.uirules.AppUIRuleInfo;
import com.hp.ifc.rep.views.AppTableViewInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;

/**
 * The object server's repository, read from one plain data file, and the entities it stores.
 * A line is a record: its kind, then "key=value" pairs and flags separated by ";". Lists are
 * comma-separated. The sample repository beside this class is read unless the user settings file
 * (system property ov.obs.client.settings) names another one with "repository=path".
 */
public final class Repository
{
    public static final String SETTINGS_PROPERTY = "ov.obs.client.settings";
    private static final String SAMPLE = "sample.repository";

    private static Repository s_instance;
    private static String s_loadedFor;

    public final Map<AppOID, AppEntityInfo> entities = new LinkedHashMap<AppOID, AppEntityInfo>();
    public final Map<AppOID, AppAttributeInfo> attributes = new LinkedHashMap<AppOID, AppAttributeInfo>();
    public final List<AppCartridgeInfo> cartridges = new ArrayList<AppCartridgeInfo>();
    public final Map<AppOID, AppFormInfo> forms = new LinkedHashMap<AppOID, AppFormInfo>();
    public final List<AppPageInfo> pages = new ArrayList<AppPageInfo>();
    public final List<AppTableViewInfo> views = new ArrayList<AppTableViewInfo>();
    public final Map<AppOID, AppRoleInfo> roles = new HashMap<AppOID, AppRoleInfo>();
    public final Map<String, Record> accounts = new HashMap<String, Record>();
    public final Map<Long, String> labels = new HashMap<Long, String>();
    public final Map<Long, String> messages = new HashMap<Long, String>();
    public final Map<Long, String> settings = new HashMap<Long, String>();
    public final List<AppUIRuleInfo> rules = new ArrayList<AppUIRuleInfo>();
    public final Map<AppOID, IAppActionInfo> actions = new LinkedHashMap<AppOID, IAppActionInfo>();
    public final List<AppTimeZoneInfo> timeZones = new ArrayList<AppTimeZoneInfo>();
    public final Map<Integer, Locale> locales = new HashMap<Integer, Locale>();
    /** Saved entities by entity type, then by ID: the server's copies. */
    public final Map<AppOID, Map<AppOID, AppEntity>> store = new HashMap<AppOID, Map<AppOID, AppEntity>>();

    /** The repository for the current settings file, read on first use. */
    public static synchronized Repository get()
    {
        String settings = System.getProperty(SETTINGS_PROPERTY);
        if (s_instance == null || !Objects.equals(settings, s_loadedFor))
        {
            s_instance = new Repository();
            s_loadedFor = settings;
            s_instance.load(settings);
        }
        return s_instance;
    }

    private void load(String settingsFile)
    {
        try
        {
            String path = null;
            if (settingsFile != null && new File(settingsFile).isFile())
            {
                Properties p = new Properties();
                try (InputStream in = new FileInputStream(settingsFile))
                {
                    p.load(in);
                }
                path = p.getProperty("repository");
                if (path != null && !new File(path).isAbsolute())
                    path = new File(new File(settingsFile).getAbsoluteFile().getParentFile(), path).getPath();
            }
            try (InputStream in = (path != null) ? new FileInputStream(path) : Repository.class.getResourceAsStream(SAMPLE))
            {
                if (in == null)
                    throw new IOException("no " + SAMPLE + " on the class path");
                read(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Cannot read the repository: " + e.getMessage(), e);
        }
    }

    private void read(BufferedReader reader) throws IOException
    {
        String line;
        while ((line = reader.readLine()) != null)
        {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#"))
                continue;
            Record r = new Record(line);
            switch (r.kind)
            {
                case "entity": entities.put(r.oid("id"), new AppEntityInfo(r)); break;
                case "attribute": attributes.put(r.oid("id"), new AppAttributeInfo(r)); break;
                case "cartridge": cartridges.add(new AppCartridgeInfo(r)); break;
                case "form": forms.put(r.oid("id"), new AppFormInfo(r)); break;
                case "page": pages.add(new AppPageInfo(r)); break;
                case "view": views.add(new AppTableViewInfo(r)); break;
                case "role": roles.put(r.oid("id"), new AppRoleInfo(r)); break;
                case "account": accounts.put(r.get("name"), r); break;
                case "label": labels.put(r.lng("id"), r.get("text")); break;
                case "message": messages.put(r.lng("id"), r.get("text")); break;
                case "setting": settings.put(r.lng("id"), r.get("value")); break;
                case "rule": rules.add(new AppUIRuleInfo(r)); break;
                case "action": actions.put(r.oid("id"), createAction(r)); break;
                case "update": ((AppRuleDataUpdatesInfo) actions.get(r.oid("action"))).add(new AppRuleUpdateDataInfo(r)); break;
                case "ref": rule(r.oid("rule")).add(new AppRuleActionRefInfo(actions.get(r.oid("action")), r)); break;
                case "timezone": timeZones.add(new AppTimeZoneInfo(r)); break;
                case "locale": locales.put((int) r.lng("id"), Locale.forLanguageTag(r.get("locale").replace('_', '-'))); break;
                default: throw new IOException("unknown record: " + line);
            }
        }
    }

    private IAppActionInfo createAction(Record r) throws IOException
    {
        IAppActionInfo action;
        switch (r.get("type"))
        {
            case "update": action = new AppRuleDataUpdatesInfo(r); break;
            case "range": action = new AppRuleLimitedRangesInfo(r); break;
            case "command": action = new AppRuleCmdExecInfo(r); break;
            default: throw new IOException("unknown action type: " + r.get("type"));
        }
        if (r.has("rule"))
            rule(r.oid("rule")).add(action);
        return action;
    }

    private AppUIRuleInfo rule(AppOID id)
    {
        for (AppUIRuleInfo rule : rules)
        {
            if (rule.getID().equals(id))
                return rule;
        }
        throw new IllegalStateException("no rule " + id);
    }

    /** An attribute path written "id>id...". */
    public static AppOID[] path(String spec)
    {
        String[] ids = spec.split(">");
        AppOID[] path = new AppOID[ids.length];
        for (int i = 0; i < ids.length; i++)
            path[i] = new AppOID(Long.parseLong(ids[i].trim()));
        return path;
    }

    /** The saved entities of one entity type. */
    public Map<AppOID, AppEntity> store(AppOID entityID)
    {
        return store.computeIfAbsent(entityID, k -> new LinkedHashMap<AppOID, AppEntity>());
    }

    /**
     * One line of the repository file.
     */
    public static final class Record
    {
        public final String kind;
        private final Map<String, String> m_values = new HashMap<String, String>();
        private final Set<String> m_flags = new HashSet<String>();

        Record(String line)
        {
            int space = line.indexOf(' ');
            kind = (space < 0) ? line : line.substring(0, space);
            if (space < 0)
                return;
            for (String part : line.substring(space + 1).split(";"))
            {
                part = part.trim();
                int eq = part.indexOf('=');
                if (eq < 0)
                    m_flags.add(part);
                else
                    m_values.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
            }
        }

        public boolean has(String key)
        {
            return m_values.containsKey(key);
        }

        public boolean flag(String name)
        {
            return m_flags.contains(name);
        }

        public String get(String key)
        {
            return m_values.get(key);
        }

        public long lng(String key)
        {
            String v = get(key);
            return (v == null || v.isEmpty()) ? 0L : Long.parseLong(v);
        }

        /** An ID value, or null when the key is missing. */
        public AppOID oid(String key)
        {
            String v = get(key);
            return (v == null || v.isEmpty()) ? null : new AppOID(Long.parseLong(v));
        }

        /** A comma-separated list; empty when the key is missing. */
        public String[] list(String key)
        {
            String v = get(key);
            return (v == null || v.isEmpty()) ? new String[0] : v.split("\\s*,\\s*");
        }

        public AppOID[] oids(String key)
        {
            String[] items = list(key);
            AppOID[] ids = new AppOID[items.length];
            for (int i = 0; i < items.length; i++)
                ids[i] = new AppOID(Long.parseLong(items[i]));
            return ids;
        }
    }
}
