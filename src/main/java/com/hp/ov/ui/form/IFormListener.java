package com.hp.ov.ui.form;

/** Marks a listener of a form. */
public interface IFormListener
{
}
