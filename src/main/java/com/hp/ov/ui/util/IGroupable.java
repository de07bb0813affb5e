package com.hp.ov.ui.util;

/** Marks what a groupable dialog works on. */
public interface IGroupable
{
}
