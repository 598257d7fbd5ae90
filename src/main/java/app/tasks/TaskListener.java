package app.tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/** Receives the result of a successful task (the OCR result in CapturedImagesActivity). */
public interface TaskListener extends OnSuccessListener<Object> {
}
