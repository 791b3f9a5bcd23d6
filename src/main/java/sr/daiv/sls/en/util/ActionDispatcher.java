/*
 * Callers share one instance through getInstance, which rebuilds it when given a different
 * application context. Requests made before onInit succeeds are parked, and only the latest is
 * kept. play uses the id as utterance id so onDone can report completion to the callback on the
 * main thread; dispatch passes null, and onDone skips it.
 */
package sr.daiv.sls.en.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

import sr.daiv.sls.en.AppConfig;
import sr.daiv.sls.en.cache.WordDatabase;
import sr.daiv.sls.en.list.VoiceSwitchCallback;

/**
 * Speaks a phrase's English with TextToSpeech, one instance per application. A phrase asked for
 * before the engine is ready is spoken once it is.
 */
public class ActionDispatcher extends UtteranceProgressListener implements TextToSpeech.OnInitListener {
    private static ActionDispatcher instance;
    private final Context context;
    private final TextToSpeech tts;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VoiceSwitchCallback callback;
    private boolean ready;
    /**
     * -1 means nothing is parked.
     */
    private int pendingId = -1;
    private String pendingUtterance;

    private ActionDispatcher(Context context) {
        this.context = context;
        tts = new TextToSpeech(context, this);
        tts.setOnUtteranceProgressListener(this);
    }

    public static synchronized ActionDispatcher getInstance(Context context) {
        // Compares by reference, so any context of the same application reuses the instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ActionDispatcher(context.getApplicationContext());
        }
        return instance;
    }

    public void setCallback(VoiceSwitchCallback callback) {
        this.callback = callback;
    }

    /**
     * Speaks for a row's voice switch: the callback hears onSwitchChange now and onAudioFinish
     * when the speech is done.
     */
    public void play(int id) {
        // The id doubles as utterance id, e.g. 42 becomes "42", which onDone parses back.
        speak(id, String.valueOf(id));
        if (callback != null) {
            // Fires at once, even when the speech was only parked.
            callback.onSwitchChange(id);
        }
    }

    /**
     * Speaks for the test screen, with no switch to tell.
     */
    public void dispatch(int id) {
        speak(id, null);
    }

    public void stop() {
        pendingId = -1;
        tts.stop();
    }

    private void speak(int id, String utteranceId) {
        // A later request overwrites an earlier parked one.
        if (!ready) {
            pendingId = id;
            pendingUtterance = utteranceId;
            return;
        }
        // Opens a WordDatabase on each call; the phrase's English is what gets spoken.
        String text = new WordDatabase(context).getById(id).getForeign();
        // QUEUE_FLUSH drops anything still playing or queued, so a new phrase cuts off the last.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(new Locale(AppConfig.language));
            ready = true;
            if (pendingId != -1) {
                // ready is already true here, so this speaks rather than parking again.
                speak(pendingId, pendingUtterance);
                pendingId = -1;
            }
        }
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(final String utteranceId) {
        if (utteranceId == null) {
            return;
        }
        // onDone arrives off the main thread; the post moves the callback onto the main looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAudioFinish(Integer.parseInt(utteranceId));
                }
            }
        });
    }

    @Override
    public void onError(String utteranceId) {
    }
}
