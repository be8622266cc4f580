/*
 * Declares no members, so instances carry no data beyond their type.
 */
package com.example.yumingoffice.baen;

public class Ratepayer {
}
