package com.zenlavo.bradera.camscanner

import app.crop.CornerDetector
import app.util.CameraSession

/** The crop view a capture is shown in (CameraSession.CapturedImage.detector), as the capture screen names it. */
val CameraSession.CapturedImage.cropView: CornerDetector?
    get() = detector

/** The capture's rotation (CameraSession.CapturedImage.rotation), as App names it. */
val CameraSession.CapturedImage.index: Int
    get() = rotation
