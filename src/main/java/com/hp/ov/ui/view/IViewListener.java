package com.hp.ov.ui.view;

/** Marks a listener of a view. */
public interface IViewListener
{
}
