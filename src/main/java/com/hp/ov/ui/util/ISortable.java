package com.hp.ov.ui.util;

/** Marks what a sortable dialog works on. */
public interface ISortable
{
}
