/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): a caller's customisation of the verification screens (none here).
 */
package com.dtf.face.api;

public interface IDTUIListener {
}
