package com.hp.ov.ui;

/** Marks a customizer of an extension, such as a view's sort, groups or fields. */
public interface IExtensionCustomizer
{
}
