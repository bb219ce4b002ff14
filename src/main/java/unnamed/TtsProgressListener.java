package unnamed;

import android.speech.tts.UtteranceProgressListener;

public final class TtsProgressListener extends UtteranceProgressListener {
    public final ReadAloudPlayer owner;

    public TtsProgressListener(ReadAloudPlayer readingModeOwner) {
        this.owner = readingModeOwner;
    }

    @Override
    public void onDone(String str) {
        this.owner.finishUtterance(str, true);
    }

    @Override
    public void onError(String str) {
        this.owner.finishUtterance(str, false);
    }

    @Override
    public void onStart(String str) {
        ReadAloudPlayer readingModeOwner = this.owner;
        readingModeOwner.handler.post(new LayoutUpdateTask(str, readingModeOwner, 13));
    }

    @Override
    public void onStop(String str, boolean interrupted) {
    }

    @Override
    public void onError(String str, int errorCode) {
        this.owner.finishUtterance(str, false);
    }
}
