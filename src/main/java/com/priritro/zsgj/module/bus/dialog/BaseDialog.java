/*
 * An empty class with no fields, methods or behaviour.
 */
package com.priritro.zsgj.module.bus.dialog;

public class BaseDialog
{
}
