/*
 * Implements IGroupable over the view's group list (IViewInfo getGroups and setGroups), so a
 * dialog can read, add and replace up to three grouping levels. Each group entry is an
 * OVViewGroupInfo that ties a ViewOrderInfo to a model index, the position of its field in
 * m_fieldInfo. getGroupOrder and updateGroupOrder call getVisibleFields first so that this array
 * is filled before any index is worked out. Each group also carries a show-column flag, which
 * updateGroupOrder and setViewOrderInfos copy onto the visibility of the matching view fields.
 */
package com.hp.ov.ui.client.common.view.customizer;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.util.GroupInfo;
import com.hp.ov.ui.util.IGroupable;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.ViewFieldInfo;
import com.hp.ov.ui.view.ViewOrderInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

public class ViewGroupCustomizer extends ViewOrderCustomizer
	implements IGroupable
{
	/**
	 * Example: groups on Status and then Owner give "Status, then by Owner"; with no groups the
	 * result is "No grouping".
	 */
	public String getSummary()
	{
		String s = "";
		ViewOrderInfo viewInfos[] = getViewOrderInfos();
		if (viewInfos != null && viewInfos.length > 0)
		{
			for (int i = 0; i < viewInfos.length; i++)
			{
				if (i > 0)
					s = s + ", then by ";
				s = s
						+ viewInfos[i].getFieldInfo().toString(
								getConsole().getSession());
			}

		} else
		{
			s = s + "No grouping";
		}
		return s;
	}

	public JPanel getCustomizerPanel()
	{
		return null;
	}
        
         public String getID()
        {
            return "GROUP";
        }
         public String getTitle()
         {
            return ((IViewInfo)getExtensionInfo()).toStringEx(getConsole()
						.getSession());
         }
        public String getButtonLabel()
        {
            return "Change grouping...";
        }
        public String getLabel()
        { 
            return "Group:";
        }
	/**
	 * A group whose field is not in m_fieldInfo gets model index -1 and is left out of the list.
	 */
	public List getGroupOrder()
	{
		int i;
		getVisibleFields();
		List order = new ArrayList();
		ViewOrderInfo infos[] = ((IViewInfo)getExtensionInfo()).getGroups();
		if (infos != null)
		{
			for (i = 0; i < infos.length; i++)
			{
				GroupInfo groupInfo = createGroupInfo(infos[i]);
				if (groupInfo.getModelIndex() != -1)
                                   order.add(groupInfo);
			}                                
		}           
		return order;
	}
         
        /**
         * Builds the new group array from OVViewGroupInfo entries and sets each field's visibility
         * from its show-column flag, counting any flip as a change. Writes through
         * setViewOrderInfos only when something changed, and returns whether it did.
         */
        public boolean updateGroupOrder(List order)
        {
                 getVisibleFields();
            ViewOrderInfo groupOrder[] = null;        
            boolean groupOrderChange = false;
		Vector vorderInfos = new Vector();
		for (Iterator it = order.iterator(); it.hasNext();)
		{
			OVViewGroupInfo groupInfo = (OVViewGroupInfo) it.next();
			ViewFieldInfo field = groupInfo.getAppOrderInfo().getFieldInfo();
			vorderInfos.add(groupInfo.getAppOrderInfo());
			if (groupInfo.getShowColumn())
			{
				if (!field.isVisible())
				{
					groupOrderChange = true;
					field.setVisible(true);
				}
			} else
			if (field.isVisible())
			{
				groupOrderChange = true;
				field.setVisible(false);
			}
		}

		groupOrder = (ViewOrderInfo[]) vorderInfos.toArray(new ViewOrderInfo[0]);
		ViewOrderInfo oldGroupOrder[] = ((IViewInfo)getExtensionInfo()).getGroups();
		// A view without groups counts as changed; otherwise the entries are compared one by
		// one, using equals on ViewOrderInfo, only when the lengths match.
		if (oldGroupOrder == null || groupOrder.length != oldGroupOrder.length)
		{
			groupOrderChange = true;
		} else
    {
	// Stops at the first entry that differs.
	for (int i = 0; i < groupOrder.length && !groupOrderChange; i++)
	{
			if (!groupOrder[i].equals(oldGroupOrder[i]))
				groupOrderChange = true;
    }
	}
		if (groupOrderChange)
                    setViewOrderInfos(groupOrder);
		return groupOrderChange;
        }
        public ViewOrderInfo[] getViewOrderInfos()
        {            
            return  ((IViewInfo)getExtensionInfo()).getGroups();            
        }
         /**
          * Each view field that equals a group's field takes that group field's visibility; then
          * the groups are stored.
          */
         public void setViewOrderInfos(ViewOrderInfo groupInfos[])
    {
        int i, j;
		ViewFieldInfo fields[] = ((IViewInfo)getExtensionInfo()).getFields();
		for (i = 0; i < groupInfos.length; i++)
		{
			for (j = 0; j < fields.length; j++)
			{
				if (fields[j].equals(groupInfos[i].getFieldInfo()))                       
					fields[j].setVisible(
							groupInfos[i].getFieldInfo().isVisible());
			}
		}
                ((IViewInfo)getExtensionInfo()).setGroups(groupInfos);
    }        

    /**
     * Fires "Groupable.GroupOrder" and returns true even when updateGroupOrder found nothing to
     * change.
     */
    public boolean setGroupOrder(List order)
	{
		updateGroupOrder(order);
		firePropertyChanged("Groupable.GroupOrder");
		return true;
	}

	/**
	 * The cap that add checks before appending.
	 */
	public int getMaxGroup()
	{
		return 3;
	}

	public String getGroupDialogName()
	{
		return getTitle();
	}

	public GroupInfo createGroupInfo(int index)
	{
		return new OVViewGroupInfo(this, index);
	}

	public GroupInfo createGroupInfo(ViewOrderInfo orderInfo)
	{
		return new OVViewGroupInfo(this, orderInfo);
	}

	public int getModelIndex(int rowIndex)
	{
		return rowIndex;
	}

	public String getGroupOrderText()
	{
		return getSummary();
	}

    /**
     * Appends the new group after the existing ones. Example: with two groups and a cap of 3, the
     * result has three entries with the new one last.
     */
    public void add(GroupInfo info){
        OVViewGroupInfo groupInfo = (OVViewGroupInfo)info;
        ViewOrderInfo oldOrderInfos[] = getViewOrderInfos();
        ViewOrderInfo orderInfos[] = null;
		int size = oldOrderInfos == null ? 0 : oldOrderInfos.length;
		// When the limit is already reached, the grouping is left as it is.
		if (size < getMaxGroup())
		{
			orderInfos = new ViewOrderInfo[size + 1];
			for (int i = 0; i < size; i++)
				orderInfos[i] = oldOrderInfos[i];

			orderInfos[size] = groupInfo.getAppOrderInfo();
			setViewOrderInfos(orderInfos);        
        }
    }
    
    /**
     * Returns null when getByModelIndex finds no order info.
     */
    public GroupInfo getInfoByModelIndex( int modelIndex){    
        ViewOrderInfo info = getByModelIndex( modelIndex);
        if( info == null)
            return null;
        
        return createGroupInfo(info);
    }
    
        /**
         * The model-index constructor reuses an existing group for that attribute, or else makes a
         * new ascending one.
         */
        public void addByModelIndex( int modelIndex){
            add(createGroupInfo(modelIndex));
        }
         public void setEnabled(boolean enable)
    {
    }

    public boolean isEnabled()
    {
        return true;
    }

    public void setReadOnly(boolean readOnly)
    {
    }

    public boolean isReadOnly()
    {
        return false;
    }
	/**
	 * Links one ViewOrderInfo to its owning customizer. The model index is the field's position in
	 * customizer.m_fieldInfo.
	 */
	static class OVViewGroupInfo extends GroupInfo{
    ViewOrderInfo appinfo;
    private final ViewGroupCustomizer customizer;

    /**
     * modelIndex must be a valid index into the customizer's m_fieldInfo.
     */
    public OVViewGroupInfo( ViewGroupCustomizer customizer,int modelIndex){
        super();
        this.customizer = customizer;
        setModelIndex(modelIndex);
        this.appinfo = getAppOrderInfo(modelIndex);
    }

    /**
     * Clones appinfo, so sort changes on the copy do not reach the original.
     */
    public OVViewGroupInfo(ViewGroupCustomizer customizer,OVViewGroupInfo prop) throws CloneNotSupportedException {
        super(prop);
        this.customizer = customizer;
        this.appinfo = (ViewOrderInfo)prop.appinfo.clone();
    }

    public Object clone() throws CloneNotSupportedException {
        return new OVViewGroupInfo(customizer,this);
    }

    /**
     * Compares AppOID references with ==, which matches only the same object, not an equal one. A
     * null appinfo, or no match, gives model index -1.
     */
    public OVViewGroupInfo(ViewGroupCustomizer customizer,ViewOrderInfo appinfo){
        super();
        this.customizer = customizer;
        this.appinfo = appinfo;
        if(appinfo==null) {
            setModelIndex(-1);
            return;
        }
        AppOID oid =   appinfo.getFieldInfo().getAttributeInfo().getID();
        for(int i=0;i<customizer.m_fieldInfo.length;i++){
            if(oid==customizer.m_fieldInfo[i].getAttributeInfo().getID()) {
                setShowColumn(customizer.m_fieldInfo[i].isVisible());
                setModelIndex(i);
                return;
            }
        }
        setModelIndex(-1);
    }

    public int getIndex(){
        return 1;
    }

    /**
     * Falls back to a lookup by model index when no order info is held.
     */
    public ViewOrderInfo getAppOrderInfo(){
        if (appinfo != null)
            return appinfo;
        return getAppOrderInfo(getModelIndex());
    }

    /**
     * Returns the existing group whose attribute ID is the same reference; otherwise
     * createViewOrderInfo builds a new one, which also replaces appinfo.
     */
    public ViewOrderInfo getAppOrderInfo(int modelIndex){
        ViewOrderInfo infos[] =  ((IViewInfo)customizer.getExtensionInfo()).getGroups();
        AppOID oid =   customizer.m_fieldInfo[modelIndex].getAttributeInfo().getID();
        if(infos!=null){
            for(int i=0;i<infos.length;i++){
                if(infos[i].getFieldInfo().getAttributeInfo().getID()==oid)       return infos[i];
            }
        }
        return createViewOrderInfo(modelIndex);
    }

    // 1 = ascending, -1 = descending, 0 = toggle the current ordering
    public  void setSortType(int sortType){
        if(sortType==1){
            appinfo.setSortOrdering(1);
        } else
        if(sortType==-1) {
            appinfo.setSortOrdering(-1);
        }
         else if(sortType==0) {
            // Any stored ordering other than 1, including 0, becomes ascending. Values other than
            // 1, -1 and 0 leave the ordering unchanged; appinfo must be non-null.
            if(appinfo.getSortOrdering()==1)
                appinfo.setSortOrdering(-1);
            else
            appinfo.setSortOrdering(1);
         }
    }

    /**
     * Stored orderings other than 1 and -1 are rewritten to 1 as a side effect of reading them.
     */
    public int getSortType(){
        int ordering = appinfo.getSortOrdering();
        if(ordering==1)return 1;
        if(ordering==-1)return -1;
        appinfo.setSortOrdering(1);
        return 1;
    }

    /**
     * Replaces appinfo as well as returning the new ascending entry.
     */
    public ViewOrderInfo createViewOrderInfo(int modelIndex){
         appinfo = new ViewOrderInfo();
         appinfo.setFieldInfo(customizer.m_fieldInfo[modelIndex]);
         appinfo.setSortOrdering(1);

        return appinfo;
    }

}
}
