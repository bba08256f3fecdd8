package com.example.valtalia.network;

import com.example.valtalia.other.ImageSaver;

/**
 * Writes the frame the renderer shows as a JPEG to external storage under directory + filename +
 * extension, off the GL and UI threads. A non-empty extension marks a user's snapshot, which
 * ImageSaver announces with its success event.
 */
final class SaveImageTask implements Runnable {
    private final GlRenderer renderer;
    private final String directory;
    private final String filename;
    private final String extension;

    SaveImageTask(GlRenderer renderer, String directory, String filename, String extension) {
        this.renderer = renderer;
        this.directory = directory;
        this.filename = filename;
        this.extension = extension;
    }

    @Override
    public final void run() {
        // currentFrame and the frame size are read when run executes, not at construction. A frame
        // drawn in the meantime is the one that gets saved.
        ImageSaver.saveImage(GlRenderer.currentFrame, renderer.frameWidth, renderer.frameHeight, directory, filename,
                extension);
    }
}
