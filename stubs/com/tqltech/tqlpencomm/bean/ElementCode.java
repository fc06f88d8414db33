// Stand-in for the TQL smart-pen SDK (com.tqltech.tqlpencomm), written from this project's callers.
// Plain stand-in: the type of the element-code callback; the stand-in pen reads no element codes,
// so none are ever delivered.
package com.tqltech.tqlpencomm.bean;

public class ElementCode {
}
