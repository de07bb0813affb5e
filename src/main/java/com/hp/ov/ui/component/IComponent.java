package com.hp.ov.ui.component;

/** Marks a component of the console's UI. */
public interface IComponent
{
}
