/*
 * Receives status messages for the component returned by getComponent.
 */
package com.hp.ov.ui.client.common.manager;

import com.hp.ov.ui.component.IComponent;

public interface IStatusMessageHandler {
	public void notifyMessage(String message);
	public IComponent getComponent();
}
