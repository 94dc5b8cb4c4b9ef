#!/usr/bin/env python3
"""Builds src/main/assets/tx_data_db.db and tx_data.db from src/main/assets-src/*.sql.

Run from anywhere: python3 build/make_db.py
Then checks that the bus lines and stations agree with stubs/server/data.json, the data of the
server replacement, and that each file is at least the 10028 bytes FileEnvironment expects.
"""
import json
import os
import sqlite3
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "assets-src")
OUT = os.path.join(ROOT, "src", "main", "assets")


def build(name):
    target = os.path.join(OUT, name + ".db")
    for suffix in ("", "-journal", "-wal", "-shm"):
        if os.path.exists(target + suffix):
            os.remove(target + suffix)
    with open(os.path.join(SRC, name + ".sql"), encoding="utf-8") as f:
        sql = f.read()
    con = sqlite3.connect(target)
    con.executescript(sql)
    con.commit()
    con.execute("VACUUM")
    con.close()
    size = os.path.getsize(target)
    if size < 10028:
        sys.exit("%s is %d bytes; FileEnvironment treats a file under 10028 bytes as lost" % (target, size))
    print("built %s (%d bytes)" % (target, size))
    return target


def check_bus_data(db_path):
    with open(os.path.join(ROOT, "stubs", "server", "data.json"), encoding="utf-8") as f:
        data = json.load(f)
    con = sqlite3.connect(db_path)
    lines = {row[0]: row[1:] for row in con.execute(
        "SELECT line_id, line_name, direction, station_count FROM bus_line")}
    errors = []
    for line in data["lines"]:
        lid = line["line_id"]
        if lid not in lines:
            errors.append("line %d not in the database" % lid)
            continue
        name, direction, count = lines.pop(lid)
        if (name, direction, count) != (line["line_name"], line["direction"], len(line["stations"])):
            errors.append("line %d differs: %s" % (lid, (name, direction, count)))
        rows = con.execute("SELECT station_name, lat, lng FROM bus_line_station WHERE line_id = ? "
                           "ORDER BY station_no", (lid,)).fetchall()
        for i, (sname, lat, lng) in enumerate(rows):
            if i >= len(line["stations"]) or line["stations"][i] != sname:
                errors.append("line %d station %d is %s" % (lid, i + 1, sname))
            elif [round(lat, 6), round(lng, 6)] != [round(v, 6) for v in data["stations"][sname]]:
                errors.append("station %s: %s,%s" % (sname, lat, lng))
    errors += ["line %d not in data.json" % lid for lid in lines]
    times = {t for (t,) in con.execute("SELECT DISTINCT time FROM bus_line_update")}
    if times != {data["data_time"]}:
        errors.append("bus_line_update times %s differ from data_time %s" % (times, data["data_time"]))
    con.close()
    if errors:
        sys.exit("database and stubs/server/data.json disagree:\n  " + "\n  ".join(errors))
    print("bus lines and stations agree with stubs/server/data.json")


if __name__ == "__main__":
    bus = build("tx_data_db")
    build("tx_data")
    check_bus_data(bus)
