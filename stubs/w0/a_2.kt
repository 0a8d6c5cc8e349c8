// Stand-in for an obfuscated library interface that the merged CalendarItemStyle also implements;
// nothing calls a member of it.
package w0

interface a_2
