/*
 * Builds the field list for grouping from the view's entity. Each attribute ID is turned into a
 * ViewFieldInfo, and it is kept only when ViewUtils.isAccessible accepts it for that entity. The
 * result replaces m_fieldInfo.
 */
package com.hp.ov.ui.client.common.view.customizer;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.util.ViewUtils;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.ViewFieldInfo;

import java.util.Vector;

public class DefaultGroupViewCustomizer extends ViewGroupCustomizer
{

	public void getVisibleFields()
	{
		int i;
		AppAttributeInfo attrInfo;
		ViewFieldInfo finfo;
		AppOID attrIds[];
		Vector v = new Vector();
		attrIds = ((IViewInfo)getExtensionInfo()).getItemInfo().getEntityInfo().getAttributeIds();
		for (i = 0; i < attrIds.length; i++)
		{
			attrInfo = AppObjectModel.getAttributeInfo(attrIds[i]);
			finfo = new ViewFieldInfo(attrInfo);
			if(ViewUtils.isAccessible(finfo, ((IViewInfo)getExtensionInfo()).getItemInfo().getEntityInfo()))
				v.add(finfo);
		}
		// A field's position in m_fieldInfo is the model index that OVViewGroupInfo uses, so each
		// skipped attribute shifts every later index down by one.
		m_fieldInfo=(ViewFieldInfo[])v.toArray(new ViewFieldInfo[0]);
	}

}
