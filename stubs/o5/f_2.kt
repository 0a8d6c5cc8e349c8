// Stand-in for an obfuscated library interface that the merged CalendarItemStyle also implements;
// nothing calls a member of it.
package o5

interface f_2
