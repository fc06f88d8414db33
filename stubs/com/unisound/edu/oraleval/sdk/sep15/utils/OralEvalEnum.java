// Stand-in for the Unisound oral evaluation SDK (com.unisound.edu.oraleval.sdk.sep15), written from this project's callers.
// Plain stand-in: the evaluation language (online English or Chinese).
package com.unisound.edu.oraleval.sdk.sep15.utils;

public enum OralEvalEnum {
    OnlineUS, OnlineCH
}
