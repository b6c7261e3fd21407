/*
 * Declares an empty class with no fields or methods.
 */
package com.valtatro.dsbarcode.controller.sqlite.impl;

public class CompanyDB {
}
