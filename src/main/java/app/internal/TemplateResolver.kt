package app.internal

import config.Flags
import model.Block
import model.FormBlock
import model.GroupBlock
import model.ImageBlock
import model.ListBlock
import model.SectionBlock
import model.TableBlock
import resolve.ResolveOptions

/**
 * Rebuilds block trees by resolving the children of every container block.
 */
class TemplateResolver(
    val patch: Patch
) {
    init {
        LinkedHashSet<Any>()
    }

    /**
     * This builds a new wrapper from a copy with resolved items and leaves the passed section
     * untouched. The table, group, image and form variants work the same way.
     */
    fun resolveBlock(
        section: SectionBlock,
        options: ResolveOptions
    ): Block.Section =
        Block.Section(section.copy(items = resolveChildren(section.items, options)))

    fun resolveTable(
        table: TableBlock,
        options: ResolveOptions
    ): Block.Table =
        Block.Table(table.copy(items = resolveChildren(table.items, options)))

    fun resolveGroup(
        group: GroupBlock,
        options: ResolveOptions
    ): Block.Group =
        Block.Group(group.copy(items = resolveChildren(group.items, options)))

    fun resolveImage(
        image: ImageBlock,
        options: ResolveOptions
    ): Block.Image =
        Block.Image(image.copy(items = resolveChildren(image.items, options)))

    fun resolveForm(
        form: FormBlock,
        options: ResolveOptions
    ): Block.Form =
        Block.Form(
            form.copy(
                fields = form.fields.map { field ->
                    // Fields whose block carries an id are not handled here
                    if (field.block?.meta()?.id != null) {
                        throw NullPointerException()
                    }
                    val resolved = field.block?.let { resolveNode(it, options) }

                    // A form field holds exactly one block, so it is replaced only when resolution
                    // yields one block. Zero or several results leave the field unchanged.
                    if (resolved != null && resolved.size == 1) {
                        FormBlock.FormField(field.primary, field.secondary, resolved[0], field.name, field.extras)
                    } else field
                }
            )
        )

    fun resolveList(
        list: ListBlock,
        options: ResolveOptions
    ): Block.List =
        Block.List(list.copy(items = list.items.map { item ->
            val children = resolveNode(item.block, options)
            // The same single-result rule applies to list items. An item whose block expands to
            // zero or several blocks keeps its original block.
            if (children.size == 1) ListBlock.Item(children[0], item.primary, item.secondary)
            else {
                Flags.value
                item
            }
        }))

    /**
     * Resolves a block and, for container blocks, all of their children.
     * Returns a list because a single block may expand to several.
     */
    fun resolveNode(block: Block, options: ResolveOptions): List<Block> {
        // Blocks that carry an id are not handled here
        if (block.meta().id != null) {
            throw NullPointerException()
        }

        // Default to current node
        var result = block

        // Special handling for each type
        when (result) {
            is Block.Section -> {
                result = resolveBlock(result.value, options)
            }
            is Block.Group -> {
                result = resolveGroup(result.value, options)
            }
            is Block.Table -> {
                result = resolveTable(result.value, options)
            }
            is Block.Image -> {
                result = resolveImage(result.value, options)
            }
            is Block.Form -> {
                result = resolveForm(result.value, options)
            }
            is Block.List -> {
                result = resolveList(result.value, options)
            }
            is Block.Node -> {
                // Plain nodes are treated as containers, so their items are resolved recursively
                // like the typed containers above.
                val node = result.value
                val children = resolveChildren(node.items, options)
                result = Block.Node(
                    node.copy(items = children)
                )
            }
            else -> {
                // for leaf types, do nothing
            }
        }

        return listOf(result)
    }

    /** Resolves each child and flattens the results into one list. */
    fun resolveChildren(children: List<Block>?, options: ResolveOptions): ArrayList<Block> {
        // A null child list becomes an empty list, so rebuilt containers never carry null items.
        if (children == null) return ArrayList()
        // Expansions are spliced in order. For example, children [a, b] where a yields [a1, a2]
        // become [a1, a2, b].
        return children.flatMapTo(ArrayList()) { resolveNode(it, options) }
    }

}
