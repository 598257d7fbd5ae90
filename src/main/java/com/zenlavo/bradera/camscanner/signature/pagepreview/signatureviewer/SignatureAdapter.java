/*
 * RecyclerView adapter showing one signature bitmap per row, each with a delete icon. Rows are
 * inflated from item_signature_preview and bound to the bitmap at the holder's current adapter
 * position. Both the row and its delete icon get new listeners holding this adapter and the
 * holder.
 */
package com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdarel.AdsTrackingHelper;
import app.listeners.ActionClickListener2;
import app.listeners.MultiActionClickListener2;

import com.zenlavo.bradera.camscanner.R;

import java.util.ArrayList;

public final class SignatureAdapter extends RecyclerView.Adapter<SignatureAdapter.SignatureViewHolder> {
    public final OnSignatureActionListener listener;
    /**
     * Kept by reference from the constructor, so changes the caller makes to the same list show up
     * after a notify call; getItemCount reads its size directly.
     */
    public ArrayList<Bitmap> bitmaps;

    /**
     * Declares no methods; SignatureViewerActivity implements it.
     */
    public interface OnSignatureActionListener {
    }

    public static final class SignatureViewHolder extends RecyclerView.ViewHolder {
        public final ImageView signatureImage;
        public final ImageView deleteButton;

        public SignatureViewHolder(View view) {
            super(view);
            this.deleteButton = view.findViewById(R.id.ivDelete);
            this.signatureImage = (ImageView) view.findViewById(R.id.ivSignature);
        }
    }

    public SignatureAdapter(ArrayList<Bitmap> bitmaps, OnSignatureActionListener listener) {
        this.bitmaps = bitmaps;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(SignatureViewHolder holder, int position) {
        // Uses getAdapterPosition() rather than the position argument, so the lookup follows the
        // holder's current place in the list.
        holder.signatureImage.setImageBitmap(this.bitmaps.get(holder.getAdapterPosition()));
        MultiActionClickListener2 clickListener = new MultiActionClickListener2(this, 3, holder);
        holder.itemView.setOnClickListener(clickListener);
        ActionClickListener2 deleteListener = new ActionClickListener2(this, 2, holder);
        holder.deleteButton.setOnClickListener(deleteListener);
    }

    @Override
    public final int getItemCount() {
        return this.bitmaps.size();
    }

    @Override
    public final SignatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AdsTrackingHelper.inflateLayout(parent, R.layout.item_signature_preview, parent, false);
        return new SignatureViewHolder(view);
    }
}
