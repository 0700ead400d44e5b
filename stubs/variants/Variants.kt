// Stand-in for DivKit's generated variants (not served; R8-renamed): each carries its value.
package variants

interface PrimaryVariant { val value: Any? }

interface SecondaryVariant { val value: Any? }
