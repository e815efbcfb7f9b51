package app.reader2

/** The image (comics) navigator, as going to a locator reads it. */
typealias ImageReaderSession = ImageNavigatorModel

/** The image (comics) navigator, as going to the image before or after reads it. */
typealias ImageReaderViewModel = ImageNavigatorModel
