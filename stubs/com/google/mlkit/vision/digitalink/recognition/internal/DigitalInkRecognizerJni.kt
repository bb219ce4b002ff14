// Stand-in for ML Kit digital ink's DigitalInkRecognizerJni (com.google.mlkit:digital-ink-
// recognition), which no registry here serves. The real one wraps the native recognizer of one
// downloaded model; this one loads no native code and holds only the model it was made for.
package com.google.mlkit.vision.digitalink.recognition.internal

/** The native recognizer of one model; here a plain holder of that model. */
class DigitalInkRecognizerJni(val model: Any)
