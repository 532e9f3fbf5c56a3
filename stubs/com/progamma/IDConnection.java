// Stand-in for the form framework's database connection: a type only, the stand-in has no database.
package com.progamma;

public class IDConnection {
}
