/*
 * Runs UI rules on value changes, through form edits and by calling
 * BaseUIRuleManager.checkForRules directly, including the guard that keeps the limited-range rule
 * from firing again at once for the same entity. The check helper sets a value, runs the rules for
 * one trigger attribute and returns the value the rules leave behind.
 */
package com.hp.ov.ui.client.common.manager;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppEntity;
import com.hp.ov.ui.client.common.TestConsole;
import example.ConsoleExample.ExampleForm;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** UI rules run on value changes, with the limited-range guard. */
class UIRuleTest
{
    /**
     * Attribute IDs named after the fields the Incident form binds them to.
     */
    static final AppOID DESC = new AppOID(102), PRIORITY = new AppOID(104), IMPACT = new AppOID(108), CATEGORY = new AppOID(110);
    static TestConsole console;

    @BeforeAll
    static void connect()
    {
        console = TestConsole.connect("agent", "secret");
    }

    /**
     * New, unsaved incident with one attribute preset, so tests can choose which rule conditions
     * hold.
     */
    static AppEntity incident(AppOID attr, String value)
    {
        AppEntity e = console.getSession().getEntityHome(new AppOID(100)).openNew(null);
        e.setValue(attr, value, false);
        return e;
    }

    /**
     * Asserts the rule check reports true; the returned value shows whether a rule overwrote what
     * was just set.
     */
    static Object check(AppEntity e, AppOID attr, String value, AppOID trigger)
    {
        e.setValue(attr, value, false);
        assertTrue(BaseUIRuleManager.checkForRules(e, 0, new AppOID[] { trigger }));
        return e.getValue(attr);
    }

    @Test
    void editsOnAFormRunTheRulesWhoseConditionHolds()
    {
        ExampleForm f = new ExampleForm(console, console.getForms().findByName("Incident form"));
        f.impl.openNew(null, null, null, null, null, null);
        // Standard output is captured so the test can see what the rule prints; it is restored in
        // finally even if the edit throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try
        {
            f.fields.get("Priority").editValue("High");
        }
        finally
        {
            System.setOut(out);
        }
        // Setting Priority to High fires a rule that prints "notify-oncall" and sets Impact to
        // Major, while Category and Description stay empty.
        assertTrue(buf.toString().contains("notify-oncall"));
        assertEquals("Major", f.fields.get("Impact").getValue());
        assertNull(f.fields.get("Category").getValue());
        assertNull(f.fields.get("Description").getValue());
        f.fields.get("Category").editValue("Software");
        // With Impact now Major, "Software" lies outside the restricted range, so Category is set
        // back to "Hardware".
        assertEquals("Hardware", f.fields.get("Category").getValue());
        assertArrayEquals(new String[] { "Hardware", "Network" }, f.impl.getEntity().getProperties().getRange(CATEGORY));
    }

    @Test
    void limitedRangeRuleIsNotRunTwiceForTheSameEntityState()
    {
        AppEntity e = incident(IMPACT, "Major"), other = incident(IMPACT, "Major");
        // e fires the rule: Software becomes Hardware. Emptying e's record lets it fire again.
        assertEquals("Hardware", check(e, CATEGORY, "Software", CATEGORY));
        BaseUIRuleManager.emptyLastFiredUIRule(e.getID());
        assertEquals("Hardware", check(e, CATEGORY, "Software", CATEGORY));
        BaseUIRuleManager.emptyLastFiredUIRule(other.getID());
        // Emptying other's record does not affect e, so this check on e is skipped and Software
        // stays; the next check fires again and restores Hardware.
        assertEquals("Software", check(e, CATEGORY, "Software", CATEGORY));
        assertEquals("Hardware", check(e, CATEGORY, "Software", CATEGORY));
        assertEquals("Hardware", check(other, CATEGORY, "Software", CATEGORY));
        other.setValue(DESC, "d", false);
        other.saveEdit();
        // other still fires after its own change and save.
        assertEquals("Hardware", check(other, CATEGORY, "Software", CATEGORY));
    }

    @Test
    void otherRulesRunAgainAndOnlyWhenTheirConditionHolds()
    {
        AppEntity high = incident(PRIORITY, "High");
        assertEquals("Major", check(high, IMPACT, "Minor", PRIORITY));
        // Rules other than the limited-range one fire on every check, as long as their condition
        // holds; with Priority Low, Impact stays Minor.
        assertEquals("Major", check(high, IMPACT, "Minor", PRIORITY));
        assertEquals("Minor", check(incident(PRIORITY, "Low"), IMPACT, "Minor", PRIORITY));
        AppEntity deleted = incident(PRIORITY, "High");
        deleted.delete();
        // For a deleted entity, checkForRules returns false.
        assertFalse(BaseUIRuleManager.checkForRules(deleted, 0, new AppOID[] { PRIORITY }));
    }
}
