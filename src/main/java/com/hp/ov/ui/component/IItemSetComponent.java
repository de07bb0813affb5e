package com.hp.ov.ui.component;

/** Marks a component that shows a set of items. */
public interface IItemSetComponent extends IComponent
{
}
