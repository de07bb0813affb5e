/*
 * Evaluates the UI rules of a master entity for an event and runs the actions of each rule whose
 * condition holds. checkForRules looks up the rules, evaluates each condition and hands matching
 * rules to runActions. runActions executes the rule's own actions and prepares its action
 * references. The static fields record the last rule that fired, with its entity and that entity's
 * lock ID, across calls. When the same rule fires again for the same entity at the same lock ID
 * and has a limited range action, processing stops and the record is cleared; emptyLastFiredUIRule
 * clears it from outside.
 */
package com.hp.ov.ui.client.common.manager;

import com.hp.ifc.ev.rules.AppEvaluateCondition;
import com.hp.ifc.ev.rules.AppExecuteCmdLine;
import com.hp.ifc.ev.rules.AppExecuteDataUpdate;
import com.hp.ifc.ev.rules.AppExecuteLimitFieldValue;
import com.hp.ifc.rep.AppGeneralSettings;
import com.hp.ifc.rep.actions.IAppActionInfo;
import com.hp.ifc.rep.rules.actions.AppAbstractRuleActionInfo;
import com.hp.ifc.rep.rules.actions.AppRuleActionRefInfo;
import com.hp.ifc.rep.rules.actions.AppRuleCmdExecInfo;
import com.hp.ifc.rep.rules.actions.AppRuleDataUpdatesInfo;
import com.hp.ifc.rep.rules.actions.AppRuleLimitedRangesInfo;
import com.hp.ifc.rep.rules.actions.AppRuleUpdateDataInfo;
import com.hp.ifc.rep.rules.uirules.AppUIRuleInfo;
import com.hp.ifc.rep.rules.uirules.AppUIRules;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppArrays;
import com.hp.ifc.util.AppCompilerDirectives;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ov.obs.util.AttributePath;
import com.hp.ov.ui.client.common.form.IDataWindow;

import lombok.SneakyThrows;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.Vector;

public final class BaseUIRuleManager {

    /**
     * Tag for this manager; nothing reads it.
     */
    private static final String _context = "UIRuleManager";
    /**
     * Read once, when the class loads, from the general settings. The value is passed to condition
     * evaluation and to every action executor.
     */
    private static final boolean debug = AppGeneralSettings.getValueAsBoolean(281478920012239L);
    /**
     * Set only when the entity is an AppEntity. For any other entity type it keeps the value left
     * by an earlier call.
     */
    private static int currentEntityLockID = 0;
    /**
     * These three fields, with lastRuleOID, form the last-fired record. checkForRules compares
     * against it and clears it, and emptyLastFiredUIRule also clears it.
     */
    private static AppOID lastRuleEntityID = null;
    private static int lastRuleEntityLockID = 0;
    private static AppOID lastRuleOID = null;

    /**
     * Evaluates the UI rules of the entity for the given event and runs the
     * actions of those whose condition holds.
     *
     * @return false if running the actions of a rule failed, true otherwise
     */
    public static boolean checkForRules(IAppEntity formEntity, int event, AppOID[] attrIds) {
        // A null or non-master entity runs no rules, and the call returns true.
        if (formEntity != null) {
            if (formEntity.getEntityInfo().isMaster()) {
                try {
                    // Rules are looked up by the entity info's ID, the event and the attribute
                    // IDs; a null result means there is nothing to run.
                    final AppUIRuleInfo[] infosAUIR = AppUIRules.getInfosForEntityAndAction(formEntity.getEntityInfo().getID(), event, attrIds);
                    if (infosAUIR != null) {
                        for (int loopAUIR = 0; loopAUIR < infosAUIR.length; loopAUIR++) {
                            final AppUIRuleInfo uirule = infosAUIR[loopAUIR];
                            // Null entries and blocked rules are skipped.
                            if (uirule != null && !uirule.getBlocked()) {
                                final IAppActionInfo[] actions = uirule.getActions();
                                final AppRuleActionRefInfo[] actionRefs = uirule.getActionRefs();
                                // A rule with neither actions nor action references is skipped
                                // without evaluating its condition.
                                if (actions.length > 0 || actionRefs.length > 0) {
                                    // A false condition moves on to the next rule and leaves the
                                    // last-fired record unchanged.
                                    if (!AppEvaluateCondition.evaluate(uirule.getExpression(),
                                            formEntity, uirule.getName(), true, debug)) {
                                        continue;
                                    }

                                    if (formEntity instanceof com.hp.ifc.wf.AppEntity) {
                                        if (formEntity != null) {
                                            currentEntityLockID = ((com.hp.ifc.wf.AppEntity) formEntity).getLockID();
                                        }
                                    }

                                    // The same rule fired again for the same unchanged entity: a limited range
                                    // rule must not be run twice, so stop here and forget the last fired rule
                                    if (AppOID.equals(lastRuleOID, uirule.getID()) && AppOID.equals(lastRuleEntityID, formEntity.getID()) && lastRuleEntityLockID == currentEntityLockID) {
                                        // Only a limited range action among the rule's direct
                                        // actions halts the repeat. Example: rule R fires for
                                        // entity E at lock 3 and the record becomes (R, E, 3). The
                                        // next call with R, E and lock 3 clears the record and
                                        // returns true, so no later rule in this call runs. A
                                        // third call then runs R again.
                                        boolean found = false;
                                        for (int x = 0; x < actions.length; x++) {
                                            if (actions[x] instanceof AppRuleLimitedRangesInfo) {
                                                found = true;

                                                lastRuleEntityID = null;
                                                lastRuleOID = null;
                                                lastRuleEntityLockID = 0;

                                                break;
                                            }
                                        }
                                        if (found) {
                                            return true;
                                        }

                                    }

                                    // The record is updated before the actions run, so it holds
                                    // even when an action throws.
                                    lastRuleEntityID = formEntity.getID();
                                    lastRuleEntityLockID = currentEntityLockID;
                                    lastRuleOID = uirule.getID();

                                    // A false result stops at this rule and is passed back to the
                                    // caller. runActions as written ends with true, so failures
                                    // arrive as exceptions, which are caught below.
                                    if (!runActions(actions, actionRefs, formEntity, uirule)) {
                                        return false;
                                    } else if (AppCompilerDirectives.DEBUG) {
                                    }
                                }
                            }
                        }
                    }
                } catch (final Throwable e) {
                    // Any throwable from the lookup, the evaluation or an action is printed and
                    // reported as false. Rules after the failing one do not run.
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Clears the record only when it belongs to the given entity. A later firing of the same rule
     * on that entity is then not treated as a repeat.
     */
    public static void emptyLastFiredUIRule(final AppOID entityID) {
        if (AppOID.equals(entityID, lastRuleEntityID)) {
            lastRuleEntityID = null;
            lastRuleOID = null;
            lastRuleEntityLockID = 0;
        }
    }

    /**
     * Collects the attributes written by the data update actions of the
     * unblocked UI rules of the given entity whose value is computed by
     * function 21.
     */
    @SneakyThrows
    private static Vector getRulesForEvent(final AttributePath path, final AppOID entityID) {
        final Vector rulesList = new Vector();
        final AppUIRuleInfo[] infos = AppUIRules.getRules();
        if (infos != null) {
            // Sorting works on a copy, leaving the array from getRules in its order.
            final AppUIRuleInfo[] sortedRules = infos.clone();
            // Sort them..
            AppArrays.sort(sortedRules);
            for (int looper = 0; looper < sortedRules.length; looper++) {
                final AppUIRuleInfo ruleInfo = sortedRules[looper];
                if (ruleInfo != null) {
                    if (!ruleInfo.getBlocked() && ruleInfo.getEntityID().equals(entityID)) {
                        IAppActionInfo actions[] = ruleInfo.getActions();
                        if (actions != null && actions.length > 0) {
                            for (int x = 0; x < actions.length; x++) {
                                // Type 7 is cast to AppRuleDataUpdatesInfo, the same type that
                                // runActions hands to the data update executor.
                                if (actions[x].getType() == 7) {
                                    final AppRuleDataUpdatesInfo dblock = (AppRuleDataUpdatesInfo) actions[x];
                                    final AppRuleUpdateDataInfo[] dataUpdates = dblock.getUpdateDataInfos();
                                    for (int updateLooper = 0; updateLooper < dataUpdates.length; updateLooper++) {
                                        final AppRuleUpdateDataInfo aruui = dataUpdates[updateLooper];
                                        // An update is skipped unless its value source, function
                                        // info and function are all non-null and the function's
                                        // iValue is 21.
                                        if (null == aruui.getValueFromField() || null == aruui.getValueFromField().getFunctionInfo()
                                                || null == aruui.getValueFromField().getFunctionInfo().getFunction() || 21 != aruui.getValueFromField().getFunctionInfo().getFunction().iValue) {
                                            continue;
                                        }
                                        // The whole attribute array goes into the list as one
                                        // element. contains compares arrays by identity, so the
                                        // same array object is added at most once.
                                        final AppOID attr[] = aruui.getAttribute();
                                        for (int attrLooper = 0; attrLooper < attr.length; attrLooper++) {
                                            if (!rulesList.contains(attr)) {
                                                rulesList.add(attr);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return rulesList;
    }

    /**
     * Runs the enabled actions of a rule and prepares its unblocked action references
     */
    private static boolean runActions(final IAppActionInfo actions[], final AppRuleActionRefInfo[] actionRefInfos, final IAppEntity formEntity, final AppUIRuleInfo uirule) {
        // Each action is cast to AppAbstractRuleActionInfo to check isEnabled. Any other
        // implementation throws ClassCastException, which checkForRules catches.
        for (int loopActions = 0; loopActions < actions.length; loopActions++) {
            final IAppActionInfo actionInfo = actions[loopActions];
            if (((AppAbstractRuleActionInfo) (actionInfo)).isEnabled()) {
                // The entity is set as the action's parameter before the action executes.
                actionInfo.setParamEntity(formEntity);
                String ruleName = uirule.getName();
                final AppOID ruleID = uirule.getID();
                // Type 8 runs as a limited range, 6 as a command line and 7 as a data update; any
                // other type is passed over.
                switch (actionInfo.getType()) {
                    case 8:
                        AppExecuteLimitFieldValue.execute(debug, (AppRuleLimitedRangesInfo) actionInfo, ruleName);
                        break;
                    case 6:
                        AppExecuteCmdLine.execute(debug, (AppRuleCmdExecInfo) actionInfo, ruleName);
                        break;
                    case 7:
                        // Only the data update also receives the rule's numeric ID.
                        AppExecuteDataUpdate.execute(debug, (AppRuleDataUpdatesInfo) actionInfo, ruleID.longValue(), ruleName,
                                false);
                        break;
                    default:
                        break;
                }
            }
        }
        // Action references are not executed here. For types 1, 2 and 5 the entity and, where
        // possible, the parent window are set; other types are ignored.
        for (int loopActionRefs = 0; loopActionRefs < actionRefInfos.length; loopActionRefs++) {
            final AppRuleActionRefInfo actionRefInfo = actionRefInfos[loopActionRefs];
            if (!actionRefInfo.getBlocked()) {
                final IAppActionInfo actionInfo = actionRefInfo.getActionInfo();
                if (actionInfo == null) {
                    continue;
                }
                switch (actionInfo.getType()) {
                    case 1:
                    case 2:
                    case 5:
                        actionInfo.setParamEntity(formEntity);
                        // Now set the correct component for correct parenting of the dialog...
                        final KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
                        final Window focusedWindow = focusManager.getFocusedWindow();
                        // The focused window becomes the parent only if it is an IDataWindow;
                        // otherwise the parent control is left as it was.
                        if (focusedWindow instanceof IDataWindow) {
                            actionInfo.setParamParentControl(focusedWindow);
                        }
                        if (actionRefInfo.showWarning()) {
                            final Object[] args = new Object[1];
                            args[0] = actionInfo.toStringEx();
                        }
                        break;
                }
            }
        }
        return true;
    }

    /**
     * Reverses the limited range actions of a rule through undoExecute, matching the type 8 branch
     * of runActions. Disabled actions and all other types are left alone.
     */
    private static void undoRunActions(final IAppActionInfo actions[], final AppRuleActionRefInfo[] actionRefInfos, final IAppEntity formEntity, final AppUIRuleInfo uirule) {
        for (int loopActions = 0; loopActions < actions.length; loopActions++) {
            final IAppActionInfo actionInfo = actions[loopActions];
            if (!((AppAbstractRuleActionInfo) (actionInfo)).isEnabled()) {
                continue;
            }
            switch (actionInfo.getType()) {
                case 8:
                    actionInfo.setParamEntity(formEntity);
                    String ruleName = uirule.getName();
                    AppExecuteLimitFieldValue.undoExecute((AppRuleLimitedRangesInfo) actionInfo, ruleName);
                    break;
                default:
                    break;
            }
        }
    }
}
