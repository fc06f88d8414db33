/*
 * Empty event type with no data; only its class identifies it.
 */
package com.brasavia.common.event;

public class AgreementConfirmEvent {
}
