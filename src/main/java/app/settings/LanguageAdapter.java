/*
 * RecyclerView adapter that shows one card per Language, with the language's name, its selected
 * state on both the text and the card, and its flag loaded through Glide and drawn circular by
 * CircleImageTarget. onCreateViewHolder inflates the item layout and checks that the flag and name
 * views exist before wrapping them in a binding. onBindViewHolder fills views from that binding
 * and attaches click handlers to the name and the flag.
 */
package app.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners.DialogActionListener;

import com.zenlavo.bradera.camscanner.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.dj1;
import com.yandex.mobile.ads.impl.in2;

import layout.ViewInflater;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final ArrayList<Language> languages;
   public final settings.OnLanguageSelectedListener listener;

   public LanguageAdapter(Context context, settings.OnLanguageSelectedListener listener, ArrayList<Language> languages) {
      this.context = context;
      this.listener = listener;
      this.languages = languages;
   }

   @Override
   public int getItemCount() {
      return this.languages.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      LanguageViewHolder viewHolder = (LanguageViewHolder)holder;
      // The selected look is set only here, from language.selected, so a change to that flag
      // appears only after this position is bound again.
      Language language = this.languages.get(position);
      ((TextView)viewHolder.binding.e).setText(((CardView)viewHolder.binding.c).getContext().getText(language.nameResId));
      ((TextView)viewHolder.binding.e).setSelected(language.selected);
      ((CardView)viewHolder.binding.c).setSelected(language.selected);
      // Glide loads the flag drawable resource as a bitmap and fits it to the view. A new
      // CircleImageTarget is then created for each bind to round the result into the same flag
      // view.
      RequestBuilder<Bitmap> request = Glide.with(this.context).asBitmap().load(language.flagResId);
      // One shared, locked fit-center options object per process is reused by every bind.
      RequestBuilder<Bitmap> optionsRequest = request.apply(RequestOptions.fitCenterTransform());
      ImageView flagView = (ImageView)viewHolder.binding.d;
      CircleImageTarget target = new CircleImageTarget(flagView, this.context, flagView);
      optionsRequest.into(target);
      ((TextView)viewHolder.binding.e).setOnClickListener(new in2(this, 4, viewHolder));
      flagView.setOnClickListener(new DialogActionListener(this, 2, viewHolder));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewInflater.inflate(parent, R.layout.item_setting_language, parent, false);
      // missingId tracks which required view is being looked up, so the exception names the first
      // one not found: the flag view if it is absent, otherwise the name view.
      int missingId = R.id.ivFlag;
      ImageView flagView = (ImageView)ViewBindings.findChildViewById(view, R.id.ivFlag);
      if (flagView != null) {
         missingId = R.id.tvNameLanguage;
         TextView nameView = (TextView)ViewBindings.findChildViewById(view, R.id.tvNameLanguage);
         if (nameView != null) {
            dj1 binding = new dj1((CardView)view, flagView, nameView, 4);
            return new LanguageViewHolder(binding);
         }
      }

      // Reached only when a required view is absent; the message ends with the full resource name
      // of that id.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
      public final dj1 binding;

      public LanguageViewHolder(dj1 binding) {
         super((CardView)binding.c);
         this.binding = binding;
      }
   }
}
