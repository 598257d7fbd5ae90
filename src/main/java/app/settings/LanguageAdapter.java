package app.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.p0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogActionListener;

import com.zenlavo.bradera.camscanner.R;
import com.bumptech.glide.n_2;
import com.google.android.gms.internal.ads.dj1;
import com.yandex.mobile.ads.impl.in2;

import executor.CallbackExecutors;
import layout.ViewInflater;
import request.ImageOptions;
import scaling.FitTransformation;
import scaling.ScaleStrategy;

import java.util.ArrayList;

/**
 * Binds each Language to a row with its name and a circular flag. Row and label selection mirror
 * Language.selected.
 */
public final class LanguageAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final ArrayList<Language> languages;
   public final ConditionalProperty listener;

   public LanguageAdapter(Context context, ConditionalProperty listener, ArrayList<Language> languages) {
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
      Language language = this.languages.get(position);
      ((TextView)viewHolder.binding.e).setText(((CardView)viewHolder.binding.c).getContext().getText(language.nameResId));
      ((TextView)viewHolder.binding.e).setSelected(language.selected);
      ((CardView)viewHolder.binding.c).setSelected(language.selected);
      n_2<Bitmap> request = com.bumptech.glide.b_2.f(this.context).b().A(language.flagResId);
      // Build the shared options once and lock them against further changes
      if (ImageOptions.cachedOptions == null) {
         ImageOptions options = (ImageOptions)new ImageOptions().transform(ScaleStrategy.FIT, new FitTransformation());
         // Throws if the options from transform are already locked without autoClone.
         if (options.locked && !options.autoClone) {
            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
         }

         options.autoClone = true;
         options.locked = true;
         // The field is static, so one locked options object is built per process and reused by
         // every bind.
         ImageOptions.cachedOptions = options;
      }

      n_2<Bitmap> optionsRequest = request.a(ImageOptions.cachedOptions);
      ImageView flagView = (ImageView)viewHolder.binding.d;
      // The same flag view is both the load target and the view that receives the circular
      // drawable.
      CircleImageTarget target = new CircleImageTarget(flagView, this.context, flagView);
      optionsRequest.z(target, null, optionsRequest, CallbackExecutors.MAIN);
      ((TextView)viewHolder.binding.e).setOnClickListener(new in2(this, 4, viewHolder));
      flagView.setOnClickListener(new DialogActionListener(this, 2, viewHolder));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The row is not attached here because RecyclerView attaches it itself.
      View view = ViewInflater.inflate(parent, R.layout.item_setting_language, parent, false);
      // This is advanced before each lookup, so a failure names the first view that is absent.
      int missingId = R.id.ivFlag;
      ImageView flagView = (ImageView)p0_2.l(R.id.ivFlag, view);
      if (flagView != null) {
         missingId = R.id.tvNameLanguage;
         TextView nameView = (TextView)p0_2.l(R.id.tvNameLanguage, view);
         if (nameView != null) {
            dj1 binding = new dj1((CardView)view, flagView, nameView, 4);
            return new LanguageViewHolder(binding);
         }
      }

      // A layout lacking either the flag or the name view fails here with that view's resource
      // name.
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
