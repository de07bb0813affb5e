/*
 * Keeps one status message per top-most component in static tables keyed by
 * ComponentSoftReference, and notifies the handlers registered for that component. Registered
 * child-to-parent links let a message set on any descendant resolve to its root. Every public
 * method is synchronized on the class.
 */
package com.hp.ov.ui.client.common.manager;

import com.hp.ov.ui.component.IComponent;

import java.lang.ref.SoftReference;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class StatusMessageManager {

	/**
	 * Maps a soft reference to a root component to its message; existing keys are found by an
	 * identity scan.
	 */
	private static Hashtable m_compToMessage = new Hashtable();
	/**
	 * Maps a soft reference to a child to a soft reference to its parent.
	 */
	private static Hashtable m_childToParent = new Hashtable();
	private static Vector m_handlers = new Vector();
	
	public static synchronized void setMessage(IComponent component, String message){
		// Example: B is a child of A and A is a child of C, so setMessage(B) stores the message
		// under C and notifies C's handlers.
		IComponent comp = findParent(component);
		Object key = getKeyFromMessageTable(comp);
		if (key == null){
			key = new ComponentSoftReference(comp);
		}
		// A null message clears the stored one; the handlers are told of it all the same.
		if (message == null)
			m_compToMessage.remove(key);
		else
			m_compToMessage.put(key,message);
		fireMessage(comp, message);
	}
	
	public static synchronized String getMessage(IComponent component){
		IComponent parent = findParent(component);
		if (parent == null) {
			return "";
		} else {
			Object key = getKeyFromMessageTable(parent);
			if (key == null) {
				// An empty string is returned when nothing is stored for the root.
				return "";
			} else {
				return (String)m_compToMessage.get(key);
			}
		}
	}
	
	public static synchronized IComponent getChildComponent(IComponent component){
		return findChild(component);
	}

	public static synchronized void addStatusMessageHandler(IStatusMessageHandler handler){
		m_handlers.add(handler);
	}
	
	public static synchronized void removeStatusMessageHandler(IStatusMessageHandler handler){
		m_handlers.remove(handler);
	}
	
	private static void fireMessage(IComponent component, String message){
		Iterator iter = m_handlers.iterator();
		IStatusMessageHandler handler;
		while (iter.hasNext()){
			handler = (IStatusMessageHandler)iter.next();
			// Only handlers whose component equals the root are told; handlers on child components
			// receive nothing.
			if (handler.getComponent().equals(component))
				handler.notifyMessage(message);
		}
	}
	
	/**
	 * A component parent and child dependency graph is maintained; messages
	 * are kept for the top most parent of a component.
	 * 
	 * @param parent the parent component, cannot be null
	 * @param child the child component, cannot be null
	 */
	
	public static synchronized void addParentChildDependency(IComponent parent, IComponent child) {
		if (child == null || parent == null)
			throw new RuntimeException("Neither parameter may be null");
		else
			m_childToParent.put(new ComponentSoftReference(child), new ComponentSoftReference(parent));
	}

	public static synchronized void removeParentChildDependency(IComponent parent, IComponent child) {
		if (child == null || parent == null)
			throw new RuntimeException("Neither parameter may be null");
		else
			m_childToParent.remove(new ComponentSoftReference(child));
	}

	/**
	 * Search down the hierarchy for the bottom most child
	 */

	private static IComponent findChild(IComponent comp) {
		// Hashtable.contains checks values, so this asks whether comp is some child's parent. With
		// several children, the Hashtable's iteration order decides which one is followed down.
		if (m_childToParent.contains(new ComponentSoftReference(comp))) {
			Iterator iterator = m_childToParent.keySet().iterator();
			while (iterator.hasNext()) {
				ComponentSoftReference key = (ComponentSoftReference) iterator.next();
				ComponentSoftReference parent = (ComponentSoftReference) m_childToParent.get(key);
				if (parent.equals(comp))
					return findChild((IComponent)key.get());
			}
		} 
		return comp;
	}
	
	/**
	 * Search up the hierarchy for the top most parent
	 */
	
	private static IComponent findParent(IComponent comp){	
		// Climbs one parent per call until a component with no parent entry is reached.
		SoftReference newKey = (SoftReference)getKey(comp);
		if (newKey != null)
			return findParent((IComponent)((SoftReference)m_childToParent.get(newKey)).get());
		else 
			return comp;
	}

	private static Object getKey(IComponent comp) {
		Object temp;
		Iterator iterator = m_childToParent.keySet().iterator();
		while (iterator.hasNext()) {
			temp = iterator.next();
			if (((SoftReference) temp).get() == comp)
				return temp;
		}
		return null;
	}

	private static Object getKeyFromMessageTable(IComponent comp) {
		Object temp;
		Iterator iterator = m_compToMessage.keySet().iterator();
		while (iterator.hasNext()) {
			temp = iterator.next();
			if (((SoftReference) temp).get() == comp)
				return temp;
		}
		return null;
	}
}
