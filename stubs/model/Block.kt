// Stand-in for the ad SDK's layout-template model (DivKit-like Div tree, outside code) that
// app/internal/TemplateResolver rebuilds: a sealed Block with one wrapper per container kind, each wrapping a
// data class whose children can be replaced with copy(...); compile-only.
package model

class BlockMeta(val id: String?)

data class SectionBlock(val items: kotlin.collections.List<Block>?)

data class TableBlock(val items: kotlin.collections.List<Block>?)

data class GroupBlock(val items: kotlin.collections.List<Block>?)

data class ImageBlock(val items: kotlin.collections.List<Block>?)

data class NodeBlock(val items: kotlin.collections.List<Block>?)

data class FormBlock(val fields: kotlin.collections.List<FormField>) {
    class FormField(val primary: Any?, val secondary: Any?, val block: Block?, val name: String?, val extras: Any?)
}

data class ListBlock(val items: kotlin.collections.List<Item>) {
    class Item(val block: Block, val primary: Any?, val secondary: Any?)
}

sealed class Block {
    /**
     * Every block's id is null here, unlike DivKit, where each div carries its own optional id.
     */
    open fun meta(): BlockMeta = BlockMeta(null)

    class Section(val value: SectionBlock) : Block()
    class Table(val value: TableBlock) : Block()
    class Group(val value: GroupBlock) : Block()
    class Image(val value: ImageBlock) : Block()
    class Form(val value: FormBlock) : Block()
    class List(val value: ListBlock) : Block()
    class Node(val value: NodeBlock) : Block()
}
