// Stand-in for a library value that app/shared/util's InitTask case 28 makes from a number of
// milliseconds (300); nothing else in the tree names it.
package s

class x_2(val a: Int)
