// Stand-in for DivKit's Div sealed class (renamed package), for compilation only.
package div

sealed class Div {
    class Holder(val rows: List<Div>, val tabs: List<Div>, val states: List<Div>, val items: List<Div>, val gallery: List<Item>)
    class Group(val items: List<Item>)
    class Item(val div: Div)
    class Rows(val div: Holder) : Div()
    class Tabs(val div: Holder) : Div()
    class States(val div: Holder) : Div()
    class Items(val div: Holder) : Div()
    class ItemGroup(val div: Group) : Div()
    class Gallery(val div: Holder) : Div()
}
