package com.hp.ov.ui.util;

/** Marks what a findable dialog works on. */
public interface IFindable
{
}
