// Stand-in for ML Kit's TextRecognizerImpl: f(image) = process(image), a Task completed with the recognized
// text. The recognizer task (gd.a_2) reads it with Tesseract.
package com.google.mlkit.vision.text.internal;

import java.util.concurrent.Executor;

public class TextRecognizerImpl {
    private final gd.a_2 task;
    private final Executor executor;

    /**
     * The logger and options are dropped here, where ML Kit's recognizer keeps both.
     */
    public TextRecognizerImpl(gd.a_2 task, Executor executor, j9.wb_2 logger, hd.a_2 options) {
        this.task = task;
        this.executor = executor;
    }

    public q9.y_2 f(dd.a_2 image) {
        q9.y_2 result = new q9.y_2();
        executor.execute(() -> {
            try {
                result.setResult(task.recognize(image));
            } catch (Exception e) {
                result.setException(e);
            }
        });
        return result;
    }
}
