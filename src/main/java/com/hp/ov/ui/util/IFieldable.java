package com.hp.ov.ui.util;

/** Marks what a fieldable dialog works on. */
public interface IFieldable
{
}
