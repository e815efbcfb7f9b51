/*
 * Derives a FormatSpec by passing a starting spec through an ordered list of FormatStage objects,
 * or picks one from a FormatHint. The no-argument constructor forwards every call to an inner
 * chain built from the default stages. The array constructor runs its own stages, handing one
 * current spec from each stage to the next.
 */
package app.fetch.errors

import content.io.Failure
import content.io.OperationResult
import content.io.Success
import app.format.LpfStage
import app.format.RwpmStage
import app.format.ZipStage
import app.format.LcpLicenseStage
import app.format.FormatHint
import app.format.FormatSpec
import app.format.FormatStage
import app.format.XhtmlStage
import app.format.AudioStage
import app.format.Opds2Stage
import app.format.Opds1Stage
import app.format.W3cWpubStage
import app.format.RwpmPackageStage
import app.format.ProbeStages
import app.format.BitmapStage
import content.io.ReaderSource as ContentData
import content.io.ContentReader

// kind 0 wraps the default chain, kind 1 runs every stage and keeps a result only when it is more specific.
class ResolverChain private constructor(private val kind: Int, private val steps: Any) : FormatStage {
    constructor() : this(0, createDefault())
    constructor(steps: Array<FormatStage>) : this(1, steps.asList())

    override suspend fun refine(format: FormatSpec, reader: ContentReader): OperationResult<*> = when (kind) {
        0 -> (steps as ResolverChain).refine(format, reader)
        else -> {
            var result: OperationResult<*> = Success(format)
            // Each stage sees the spec kept so far, and its refined spec replaces that spec only
            // if isMoreSpecificThan says so; otherwise the previous Success stays. Once a stage
            // fails, that Failure is carried to the end and no later stage is called.
            for (step in steps as List<FormatStage>) result = when (result) { is Failure -> result; is Success -> { val current = result.value as FormatSpec; step.refine(current, reader).let { refined -> when (refined) { is Failure -> refined; is Success -> if ((refined.value as FormatSpec).isMoreSpecificThan(current)) refined else result } } } }
            result
        }
    }

    /**
     * Returns the spec from the first stage, in list order, whose fromHint gives a non-null
     * result, or null if no stage gives one.
     */
    override fun fromHint(hint: FormatHint): FormatSpec? = when (kind) { 0 -> (steps as ResolverChain).fromHint(hint); else -> (steps as List<FormatStage>).firstNotNullOfOrNull { it.fromHint(hint) } }

    override suspend fun refineContent(format: FormatSpec, content: ContentData): OperationResult<*> = when (kind) {
        0 -> (steps as ResolverChain).refineContent(format, content)
        else -> {
            var result: OperationResult<*> = Success(format)
            // Follows the same rule as refine, except that each stage reads the ContentData
            // instead of a ContentReader.
            for (step in steps as List<FormatStage>) result = when (result) { is Failure -> result; is Success -> { val current = result.value as FormatSpec; step.refineContent(current, content).let { refined -> when (refined) { is Failure -> refined; is Success -> if ((refined.value as FormatSpec).isMoreSpecificThan(current)) refined else result } } } }
            result
        }
    }

    private companion object {
        /**
         * List order matters: earlier stages win in fromHint, and during refinement each later
         * stage only sees what the earlier stages produced.
         */
        fun createDefault(): ResolverChain = ResolverChain(arrayOf(*emptyList<FormatStage>().toTypedArray(), ProbeStages.htmlStage, ProbeStages.xmlStage, XhtmlStage, Opds1Stage, Opds2Stage, LcpLicenseStage, BitmapStage, AudioStage, ProbeStages.javascriptStage, ProbeStages.cssStage, ProbeStages.jsonStage, W3cWpubStage, RwpmStage, ZipStage, ProbeStages.rarStage, ProbeStages.epubStage, LpfStage, RwpmPackageStage, ProbeStages.comicsStage, ProbeStages.pdfStage))
    }
}
