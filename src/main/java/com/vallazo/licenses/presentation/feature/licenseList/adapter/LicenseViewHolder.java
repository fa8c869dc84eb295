package com.vallazo.licenses.presentation.feature.licenseList.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.licenses.R;
import license.model.SoftwareLicense;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LicenseViewHolder extends RecyclerView.ViewHolder {
    private LicenseViewHolder(View view) {
        super(view);
    }

    public LicenseViewHolder(View view, DefaultConstructorMarker marker) {
        this(view);
    }

    public static final class ItemViewHolder extends LicenseViewHolder {

        public ItemViewHolder(ViewGroup parent) {
            super(inflate(parent), null);
        }

        public final void bind(SoftwareLicense softwareLicense,
                               final Function1<? super SoftwareLicense, Unit> listener) {
            AppCompatTextView licenseName = itemView.findViewById(R.id.licenseName);
            licenseName.setText(softwareLicense.getName());
            AppCompatTextView licenseCopyright = itemView.findViewById(R.id.licenseCopyright);
            licenseCopyright.setText(softwareLicense.getCopyrightNotice());
            AppCompatTextView licenseType = itemView.findViewById(R.id.licenseType);
            // Joins the license names with ", " and no prefix, suffix or limit (-1), so [A, B]
            // shows as "A, B".
            licenseType.setText(CollectionsKt.joinToString(softwareLicense.getLicenses(),
                    ", ", "", "", -1, "...", null));
            // Each bind sets a new listener that replaces the previous one, so a recycled row
            // reports the license it now shows.
            this.itemView.setOnClickListener(new ItemClickListener(listener, softwareLicense));
        }

        private static View inflate(ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // Passing the parent with attachToRoot false lets the row take its layout params from
            // the RecyclerView without being attached to it.
            return layoutInflater.inflate(R.layout.item_software_license_list, parent, false);
        }
    }

    public static final class FooterViewHolder extends LicenseViewHolder {

        public FooterViewHolder(ViewGroup parent) {
            super(inflate(parent), null);
        }

        private static View inflate(ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return layoutInflater.inflate(R.layout.footer_software_license_list, parent, false);
        }
    }
}
