package com.hp.ov.ui.view;

import com.hp.ov.ui.component.IComponent;

/** Marks a view component. */
public interface IView extends IComponent
{
}
