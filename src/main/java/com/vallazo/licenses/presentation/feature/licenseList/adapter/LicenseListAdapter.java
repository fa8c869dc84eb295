/*
 * Drives a RecyclerView that shows every license in a list, followed by one footer row. The list
 * is held in an observable delegate, so assigning it through setSoftwareLicenseList triggers a
 * full rebind. Item count, view types and binding all read the list back through
 * getSoftwareLicenseList. Row clicks go to the function passed to the constructor.
 */
package com.vallazo.licenses.presentation.feature.licenseList.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import license.model.SoftwareLicense;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class LicenseListAdapter extends RecyclerView.Adapter<LicenseViewHolder> {

    private final Function1<SoftwareLicense, Unit> onItemClick;
    private final ReadWriteProperty softwareLicenseListDelegate;

    public LicenseListAdapter(Function1<? super SoftwareLicense, Unit> onItemClick) {
        this.onItemClick = (Function1<SoftwareLicense, Unit>) onItemClick;
        // Starts with an empty list, so a fresh adapter shows only the footer (count 1).
        List list = CollectionsKt.emptyList();
        // Refreshes the list whenever a new license list is set
        softwareLicenseListDelegate = new LicenseListObserver(list, list, this);
    }

    @Override
    public LicenseViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        if (viewType == ViewType.Item.getValue()) {
            return new LicenseViewHolder.ItemViewHolder(parent);
        } else if (viewType == ViewType.Footer.getValue()) {
            return new LicenseViewHolder.FooterViewHolder(parent);
        } else {
            // getItemViewType yields only the two ViewType values, so any other type fails here.
            throw new RuntimeException();
        }
    }

    @Override
    public void onBindViewHolder(LicenseViewHolder holder,
                                 int position) {
        if (holder instanceof LicenseViewHolder.ItemViewHolder) {
            ((LicenseViewHolder.ItemViewHolder) holder).bind(getSoftwareLicenseList().get(position), onItemClick);
        } else if (holder instanceof LicenseViewHolder.FooterViewHolder) {
            // the footer has nothing to bind
        }
    }

    @Override
    public int getItemCount() {
        // One extra position holds the footer: 3 licenses give 4 rows, positions 0 to 3.
        return getSoftwareLicenseList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last license is the footer. With 3 licenses, position 3 is
        // Footer and positions 0 to 2 are Item.
        return position == getSoftwareLicenseList().size() ? ViewType.Footer.getValue() : ViewType.Item.getValue();
    }

    public final List<SoftwareLicense> getSoftwareLicenseList() {
        // Entry 0 of delegatedProperties is the property metadata the delegate receives on every
        // get and set.
        return (List) softwareLicenseListDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setSoftwareLicenseList(List<SoftwareLicense> list) {
        softwareLicenseListDelegate.setValue(this, delegatedProperties[0], list);
    }

    static final KProperty[] delegatedProperties;

    static {
        // Builds the Kotlin property reference for softwareLicenseList that the getter and setter
        // hand to the delegate.
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(LicenseListAdapter.class),
                "softwareLicenseList", "getSoftwareLicenseList()Ljava/util/List;");
        Reflection.mutableProperty1(property);
        delegatedProperties = new KProperty[]{property};
    }
}
