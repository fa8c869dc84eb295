/*
 * Integer codes the adapter returns as view types and matches when creating holders.
 */
package com.vallazo.licenses.presentation.feature.licenseList.adapter;

enum ViewType {
    Item(0),
    Footer(1);

    ViewType(int value) {
        this.value = value;
    }

    private final int value;

    public final int getValue() {
        return value;
    }
}
