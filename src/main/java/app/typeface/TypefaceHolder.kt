/*
 * Holds one TypefaceProvider and exposes it through the read-only provider property.
 */
package app.typeface

import typefaces.TypefaceProvider

class TypefaceHolder(val provider:TypefaceProvider)
